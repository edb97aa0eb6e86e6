package common.page.container

/** The container page under the name the full-screen container extends. */
typealias ContainerActivity = shell.screen.base.BaseScreenActivity
