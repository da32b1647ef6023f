/*
 * Factory functions that wrap a value in an Event.
 */
@file:JvmName("EventKt")

package com.master.timewarp.utils

fun <T> eventOf(value: T) = Event(value)

/**
 * Avoids a JVM signature clash with eventOf(value), which would compile identically.
 */
@JvmName("toEvent")
fun <T> T.eventOf() = Event(this)
