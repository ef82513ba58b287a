// Stand-in for MobSDK (ShareSDK's core, served by no registry here): it only records the user's
// privacy-policy answer, which the share calls would need.
package com.mob

object MobSDK {
    @Volatile
    var policyGranted = false
        private set

    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean) {
        policyGranted = granted
    }
}
