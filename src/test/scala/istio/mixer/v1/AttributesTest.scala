/*
 * Round-trip tests for the Attributes and StringMap codecs. They cover every attribute map kind
 * and skipping an unknown field at each message level. They also check that deletedAttributes is
 * read in packed form and that map entries missing a key or a value are dropped.
 */
package istio.mixer.v1

import com.google.local.DurationProto.Duration
import com.google.local.TimestampProto.Timestamp
import com.twitter.io.Buf
import io.buoyant.grpc.runtime.Codec
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class AttributesTest {
  @Test def everyAttributeKindRoundTrips(): Unit = {
    // Index 300 needs a two-byte varint key. deletedAttributes repeats 9, so decoding must keep
    // duplicates and order. Durations mix positive seconds with negative nanos.
    val attrs = Attributes(
      dictionary = Map(1 -> "source.ip", 2 -> "request.size", 300 -> "request.time"),
      attributeContext = Some(3),
      resetContext = Some(true),
      stringAttributes = Map(1 -> "10.0.0.1"),
      int64Attributes = Map(2 -> 1024L, 3 -> -1L),
      doubleAttributes = Map(4 -> 0.25),
      boolAttributes = Map(5 -> false),
      timestampAttributes = Map(300 -> Timestamp(Some(1500000000L), Some(42))),
      durationAttributes = Map(6 -> Duration(Some(2), Some(-1))),
      bytesAttributes = Map(7 -> Buf.Utf8("raw bytes")),
      stringMapAttributes = Map(8 -> StringMap(Map(1 -> "x-request-id", 2 -> ""))),
      deletedAttributes = Seq(9, 10, 9),
      timestampAttributesHACK = Map(11 -> Timestamp(Some(1))),
      durationAttributesHACK = Map(12 -> Duration(nanos = Some(500)))
    )
    val buf = Attributes.codec.encodeBuf(attrs)
    // sizeOf has to match the encoded length for a message this wide.
    assertEquals(Attributes.codec.sizeOf(attrs), buf.length)
    assertEquals(attrs, Attributes.codec.decodeBuf(buf))
  }

  @Test def unknownFieldIsSkipped(): Unit = {
    // Field 15, length-delimited, whose two bytes would read as field 1 = 5 were they not skipped.
    def afterUnknownField[T](codec: Codec[T], msg: T): T = codec.decodeBuf(Buf.ByteArray(0x7a, 2, 0x08, 5).concat(codec.encodeBuf(msg)))
    val attrs = Attributes(dictionary = Map(1 -> "source.name"), attributeContext = Some(2), deletedAttributes = Seq(3))
    assertEquals(attrs, afterUnknownField(Attributes.codec, attrs))
    assertEquals(StringMap(Map(1 -> "a")), afterUnknownField(StringMap.codec, StringMap(Map(1 -> "a"))))
    val entry = Attributes.Int64AttributesEntry(Some(2), Some(1024L))
    // The map entry message skips unknown fields too, not only its parent.
    assertEquals(entry, afterUnknownField(Attributes.Int64AttributesEntry.codec, entry))
  }

  @Test def packedDeletedAttributesAreRead(): Unit = {
    // Field 12 as one length-delimited run of the varints 9, 10 and 9.
    assertEquals(Attributes(deletedAttributes = Seq(9, 10, 9)), Attributes.codec.decodeBuf(Buf.ByteArray(0x62, 3, 9, 10, 9)))
  }

  @Test def mapEntryMissingItsKeyOrValueIsDropped(): Unit = {
    val entries = StringMap.MapEntry.codec
    // Frames an entry as field 1 of StringMap: tag 10 is field 1 with the length-delimited wire
    // type, and a single byte holds the length, which these small entries fit.
    def field1(e: StringMap.MapEntry) = Buf.ByteArray(10, entries.sizeOf(e).toByte).concat(entries.encodeBuf(e))
    val buf = field1(StringMap.MapEntry(Some(1), Some("a"))).concat(field1(StringMap.MapEntry(Some(2), None)))
      .concat(field1(StringMap.MapEntry(None, Some("c"))))
    // Only the complete entry is kept; the entry without a value and the one without a key are
    // both dropped.
    assertEquals(StringMap(Map(1 -> "a")), StringMap.codec.decodeBuf(buf))
  }
}
