package net.daum.adam.publisher.impl;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK 백그라운드 스레드(페이지 로딩 감시 등)의 우선순위
 */
public class ThreadPriorities {
	public static final AtomicInteger priority = new AtomicInteger(Thread.MIN_PRIORITY);
}
