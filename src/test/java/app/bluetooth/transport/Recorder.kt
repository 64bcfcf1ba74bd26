package app.bluetooth.transport

import java.lang.reflect.Proxy

/** A listener of the given interface that writes each call into calls, e.g. "onIndexCc(2)". */
inline fun <reified T> recorder(calls: MutableList<String>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "recorder"
            else -> { calls += method.name + (args?.joinToString(", ", "(", ")") ?: ""); null }
        }
    } as T
