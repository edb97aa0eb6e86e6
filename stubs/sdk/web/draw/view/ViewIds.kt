// Stand-in for the view ids of the vimedia H5 draw page (WbWebDraw's layout, not served): the page's web view
// container is taken as the activity's content frame, where the stand-in page would be.
package sdk.web.draw.view

object ViewIds {
    @JvmField val webViewContainer = android.R.id.content
}
