package net.daum.adam.common.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection 유틸
 */
public final class ReflectionUtils {
	private ReflectionUtils() {
		// Empty
	}

	/**
	 * Method 실행
	 * @param target
	 * @param method
	 * @param args
	 * @return method 실행 결과 (실패시 null)
	 */
	public static Object invokeMethod(final Object target, final Method method, final Object... args) {
		// null stands both for a failure and for a method that returns null or void. Exceptions
		// other than the two caught below are thrown to the caller.
		Object result = null;
		try {
			result = method.invoke(target, args);
		} catch (final IllegalAccessException e) {
			// Empty
		} catch (final InvocationTargetException e) {
			// Empty
		}
		return result;
	}

	/**
	 *
	 * @param clazz
	 * @param methodName
	 * @param params
	 * @return clazz 클래스의 method
	 */
	public static Method findMethod(final Class clazz, final String methodName, final Class... params) {
		Method method = null;
		try {
			// getMethod finds only public methods, including inherited ones. It returns null when
			// there is no match.
			method = clazz.getMethod(methodName, params);
		} catch (final NoSuchMethodException e) {
			// Empty
		}
		return method;
	}

	/**
	 *
	 * @param className
	 * @param methodName
	 * @param params
	 * @return className 클래스의 method
	 */
	public static Method findMethodByClassName(final String className, final String methodName, final Class... params) {
		Method method = null;
		try {
			// Class.forName also initializes the class. A missing class gives null.
			method = findMethod(Class.forName(className), methodName, params);
		} catch (final ClassNotFoundException e) {
			// Empty
		}
		return method;
	}
}
