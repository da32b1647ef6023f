/*
 * Declares an empty class with no members or behaviour.
 */
package com.master.timewarp.remoteconfig.params

class CameraRemoteConfigParams
