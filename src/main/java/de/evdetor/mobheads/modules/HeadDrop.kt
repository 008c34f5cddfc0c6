/*
 * Declares an empty singleton object that Main references on enable.
 */
package de.evdetor.mobheads.modules

object HeadDrop {
}
