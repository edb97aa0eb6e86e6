/*
 * Empty abstract base type with no members, state or behaviour.
 */
package app.award.callback

abstract class AwardBase
