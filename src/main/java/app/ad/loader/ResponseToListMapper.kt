package app.ad.loader

import com.vellafen.apiimpl.news.entity.HttpResponse
import io.reactivex.rxjava3.functions.Function

/** The channel list of the news server's tab answer ([MessageService.getTabs]), empty when it has none. */
object ResponseToListMapper : Function<HttpResponse<List<StatusInfo>>, List<StatusInfo>> {
    override fun apply(response: HttpResponse<List<StatusInfo>>): List<StatusInfo> = response.data ?: emptyList()
}
