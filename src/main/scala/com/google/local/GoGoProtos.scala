/*
 * Declares an empty object; it defines no types, fields or codecs.
 */
package com.google.local

object GoGoProtos extends _root_.scala.AnyRef {
}
