// Stand-in for the Play-services interface the plus/a/b model types extend; they call none of its members.
package com.google.android.gms.common.data;

public interface f {
}
