/*
 * Each test sets off app code that talks to billing or the servers, then polls with waitUntil,
 * because the answers arrive on background threads and the main looper. The purchase and
 * remote-config tests request nothing themselves. They wait for values held in app-wide objects
 * (PurchaseHelper, RemoteConfigManager, SharePreferenceExt).
 */
package com.master.timewarp

import com.brinedor.purchase.PurchaseUtils
import com.google.gson.JsonParser
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.fcm.MyFirebaseMessageService
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.master.timewarp.utils.DataState
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.viewmodel.LoadAdsViewModel
import com.master.timewarp.viewmodel.TrendingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The app's own callers of the stand-ins: billing, remote config, the feed and tracking servers. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun purchaseHelperReadsUnpaidWithPricesUntilATestRecordsAPurchase() {
        waitUntil(what = "prices") { PurchaseHelper.isGetPriceSuccess() }
        assertFalse(PurchaseHelper.checkPurchased())
        // After this purchase record for timewarp_premium, checkPurchased must turn true within
        // waitUntil's default 10 s.
        PurchaseUtils.recordTestPurchase("timewarp_premium")
        waitUntil(what = "purchase seen") { PurchaseHelper.checkPurchased() }
    }

    @Test
    fun remoteConfigManagerTakesTheServedValues() {
        // configRating filling up is taken as the sign that the fetched values are stored.
        waitUntil(what = "remote config fetched") { SharePreferenceExt.configRating.isNotEmpty() }
        assertTrue(RemoteConfigManager.cmpParams.status)
        assertEquals(3, RemoteConfigManager.freeScanCount)
        assertEquals(5, SharePreferenceExt.configRating.size)
    }

    @Test
    fun trendingFeedLoadsFromTheServerSortedByImportIdWithoutTheDroppedImports() {
        // The server must be up before the view model is built, because the wait below relies on
        // its load reaching that server.
        startServer()
        val data = TrendingViewModel(app).listRemoteVideoTrending
        waitUntil(what = "feed loaded") { data.value is DataState.Success }
        val videos: List<RemoteVideo> = data.value!!.data!!
        assertEquals(listOf("ID1", "ID2", "ID3", "ID4", "ID5", "ID6"), videos.map { it.importId })
        assertTrue(videos.all { it.linkVideo.startsWith(System.getProperty("timewarp.api.url")!!) })
    }

    @Test
    fun trackingStartCallReachesTheServerWithTheAppInItsBody() {
        val server = startServer()
        // A baseline count, so requests made earlier in the process can't satisfy the wait.
        val calls = server.requests.size
        LoadAdsViewModel().startTrackingIp()
        waitUntil(what = "tracking call") { server.requests.size > calls }
        val body = JsonParser.parseString(server.lastBody("POST", "/now/v1/ip")).asJsonObject
        assertEquals("TimeWarp", body["appName"].asString)
        assertEquals("1.4.1", body["version"].asString)
    }

    @Test
    fun messagingServiceIsDeclaredAndLogsTheTokenItIsGiven() {
        val intent = android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails unless exactly one service in this package answers MESSAGING_EVENT.
        assertEquals(MyFirebaseMessageService::class.java.name, app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name)
        // The service is created through Robolectric, then onNewToken is called on it directly.
        Robolectric.buildService(MyFirebaseMessageService::class.java).create().get().onNewToken("token-141")
        assertTrue(ShadowLog.getLogsForTag("MyFirebase").any { it.msg == "onNewToken: token-141" })
    }
}
