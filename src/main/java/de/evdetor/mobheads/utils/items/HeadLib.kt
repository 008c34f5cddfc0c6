/*
 * Declares an empty class that has no members or behaviour.
 */
package de.evdetor.mobheads.utils.items

class HeadLib
