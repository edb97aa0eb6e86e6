/*
 * Answers every feature query with false, whatever number is passed; AppInfoProvider uses it as
 * its featureFlags.
 */
package app.provider.impl

import app.info.FeatureFlags

class DisabledFeatures : FeatureFlags {

    override fun isProfileEnabled(feature: Int): Boolean {
        return false
    }

    override fun isRecordEnabled(feature: Int): Boolean {
        return false
    }

    override fun isEddingEnabled(feature: Int): Boolean {
        return false
    }

    override fun isNotEnabled(feature: Int): Boolean {
        return false
    }
}
