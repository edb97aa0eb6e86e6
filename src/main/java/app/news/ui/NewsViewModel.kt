/*
 * Empty LaunchViewModel subclass that NewsFragment requests at activity scope.
 */
package app.news.ui

import app.ui.base3.LaunchViewModel

class NewsViewModel : LaunchViewModel() {
}
