/*
 * Empty class with no members or behavior.
 */
package com.master.timewarp;

public class DataBindingTriggerClass {}
