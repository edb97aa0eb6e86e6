/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package app.ad.loader

class NfFragmentScenesPreBinding
