/*
 * Declares a routable activity at this path that uses ContainerActivity's behavior unchanged.
 */
package app.page.fullscreen

import com.alibaba.android.arouter.facade.annotation.Route
import common.page.container.ContainerActivity

@Route(path = "/app/page/fullscreen/container")
class FullscreenContainerActivity: ContainerActivity() {
}
