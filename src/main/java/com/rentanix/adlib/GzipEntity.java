/*
 * Wraps an HTTP entity so callers read its body through GZIPInputStream, already decompressed.
 * Content length is reported as -1, meaning unknown, because the decompressed size differs from
 * the wrapped length. sneakyThrow rethrows checked exceptions such as IOException unchanged, even
 * though getContent declares none.
 */
package com.rentanix.adlib;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipEntity extends HttpEntityWrapper {
    public GzipEntity(HttpEntity wrapped) {
        super(wrapped);
    }

    @Override
    public final InputStream getContent() {
        try {
            return new GZIPInputStream(wrappedEntity.getContent());
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public final long getContentLength() {
        return -1L;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T { throw (T)th; }
}
