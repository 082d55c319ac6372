package mapping

import app.more.model.ApiAppInfo
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo

/** The app listing that [ApiAppInfo] carries, or the failure of AppInfo's checks (its rating is a number text). */
fun ApiAppInfo.toAppInfo(): Result<AppInfo> = runCatching {
    AppInfo(domain, imageUrl, name, description, rating?.toDoubleOrNull(), firebaseUrl)
}
