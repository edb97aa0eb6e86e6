/*
 * Class with no members; it holds no binding state.
 */
package app.ad.loader

class NfFragmentScenesClipPreBinding
