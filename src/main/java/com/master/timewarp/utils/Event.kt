package com.master.timewarp.utils

import java.lang.ref.WeakReference

/**
 * Event or single live event
 * @param value the wrapped value handed out once per consumer
 * */
class Event<T>(val value: T) {

    private val consumers = mutableListOf<WeakReference<Any?>>()

    /**
     * Consumers match by equality; a collected reference reads as null, so it then counts as a
     * handled null consumer.
     */
    fun getValueIfNotHandle(consumer: Any?): T? {

        return if (consumers.any { it.get() == consumer }) {
            null
        } else {
            consumers.add(WeakReference(consumer))
            value
        }
    }

    fun getValueIfNotHandle(consumer: Any? = null, resultNotNull: (T) -> Unit) {
        val valueIfNotHandle = getValueIfNotHandle(consumer)
        // A null wrapped value is never delivered, though the consumer is still recorded.
        if (valueIfNotHandle != null) {
            resultNotNull(valueIfNotHandle)
        }
    }
}
