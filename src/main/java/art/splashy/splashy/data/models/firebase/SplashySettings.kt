/*
 * Gathers all app settings into one record: API settings, minimum versions, premium, sources, time
 * intervals, links and ads.
 */
package art.splashy.splashy.data.models.firebase

import app.firestore.Identified
import java.util.ArrayList

/**
 * apiSettings, links and ads have no defaults, so callers must supply them; the list properties
 * start empty.
 */
data class SplashySettings(
    private var uuid: String = "settings",
    var apiSettings: ApiSettings,
    var minAppVersions: AppVersions? = null,
    var legalUrl: String = "",
    var premium: PremiumUserSettings? = null,
    var sources: ArrayList<SourceInSettings> = arrayListOf(),
    var timeIntervals: ArrayList<SplashyTimeInterval> = arrayListOf(),
    var links: SplashyLinks,
    var ads: SplashyAds,
) : Identified() {
    /**
     * Returns the stored id, which is "settings" unless setUuid has changed it.
     */
    override fun getUuid(): String = uuid
    override fun setUuid(uuid: String) { this.uuid = uuid }
}
