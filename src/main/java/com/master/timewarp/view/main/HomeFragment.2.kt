package com.master.timewarp.view.main

private var showPushUpdate: Boolean = false
private var showRate: Boolean = false
