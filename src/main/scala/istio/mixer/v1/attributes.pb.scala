/*
 * Encodes and decodes an attribute bag, and a nested integer-keyed string map, in the protobuf
 * wire format through hand-written Codec objects. Attributes.codec drives the top level. Its
 * decode reads tags in a loop, sends each known field number to its own branch, and passes map
 * entries to the matching nested entry codec. Its encode and sizeOf walk the same fields in the
 * same ascending order. Every map travels as repeated two-field entry messages, with key as field
 * 1 and value as field 2, and StringMap reuses that pattern for its one map. In each codec, sizeOf
 * adds one term for each write that encode makes, and unknown field numbers are skipped at every
 * level.
 */
package istio.mixer.v1

import com.google.local.DurationProto.Duration
import com.google.local.TimestampProto.Timestamp
import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import com.twitter.io.Buf
import io.buoyant.grpc.runtime.Codec

/**
 * Fields map to protobuf field numbers 1 through 14 in declaration order, as the codec below
 * shows. The defaults let an all-default value encode to zero bytes and decode back unchanged.
 */
case class Attributes(
  dictionary: Map[Int, String] = Map(),
  attributeContext: Option[Int] = None,
  resetContext: Option[Boolean] = None,
  stringAttributes: Map[Int, String] = Map(),
  int64Attributes: Map[Int, Long] = Map(),
  doubleAttributes: Map[Int, Double] = Map(),
  boolAttributes: Map[Int, Boolean] = Map(),
  timestampAttributes: Map[Int, Timestamp] = Map(),
  durationAttributes: Map[Int, Duration] = Map(),
  bytesAttributes: Map[Int, Buf] = Map(),
  stringMapAttributes: Map[Int, StringMap] = Map(),
  deletedAttributes: Seq[Int] = Nil,
  timestampAttributesHACK: Map[Int, Timestamp] = Map(),
  durationAttributesHACK: Map[Int, Duration] = Map()
)
/**
 * Holds one entry type and codec for each map field of Attributes, plus the top-level codec that
 * combines them. Every entry codec has the same shape. Decode collects an optional key and value,
 * encode writes only the halves that are Some, and sizeOf adds the matching terms.
 */
object Attributes {
  /**
   * This is the wire form of one dictionary pair: key is field 1 (varint int32) and value is field
   * 2 (string). Both are Options so decode can tell a missing half from a zero or empty one. The
   * parent decode drops pairs that lack either half.
   */
  case class DictionaryEntry(
    key: Option[Int] = None,
    value: Option[String] = None
  )
  object DictionaryEntry {
    /**
     * Reads and writes one dictionary pair. The parent codec calls it through decodeEmbedded,
     * encodeEmbedded and sizeOfEmbedded, once for each pair.
     */
    object codec extends Codec[DictionaryEntry] {
      /**
       * If a field repeats inside one entry, the later occurrence overwrites the earlier one, so
       * the last one wins. A known field with the wrong wire type throws.
       */
      override val decode: CodedInputStream => DictionaryEntry = { pbis =>
        // Both halves start as None, so a half missing from the wire stays None. An entry with
        // neither field decodes to DictionaryEntry(None, None), which the parent then discards.
        var _keyArg: Option[Int] = None
        var _valueArg: Option[String] = None
        // isAtEnd is also true once a limit set with pushLimit is reached. That is how this loop
        // can stop at an entry's boundary when its caller has pushed one.
        while (!pbis.isAtEnd) {
          // A tag packs the field number above the low three bits and the wire type in those bits.
          // For example, tag 8 is field 1 varint and tag 18 is field 2 length-delimited.
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                // An int32 key is a varint. Key 5 takes 1 byte, but a negative key such as -1 is
                // sign-extended to 10 bytes.
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(pbis.readString())
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            // skipField consumes an unknown field according to its wire type, so entries that
            // carry extra fields still decode to their key and value.
            case _ => pbis.skipField(tag)
          }
        }
        // Option(...) around a readInt32 or readString result is Some whenever that field was
        // seen, so None here means only that the field was absent.
        DictionaryEntry(_keyArg, _valueArg)
      }
      /**
       * Each half writes its own tag and payload. A None half writes nothing, so DictionaryEntry()
       * encodes to zero bytes, and decoding those zero bytes gives back DictionaryEntry().
       */
      override def encode(msg: DictionaryEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeString(2, value) }
      }
      /**
       * Each term mirrors one write in encode. Key 5 with value "ab" costs (1 + 1) + (1 + 1 + 2) =
       * 6 bytes.
       */
      override def sizeOf(msg: DictionaryEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(value) }
        size
      }
    }
  }
  
  /**
   * Same wire shape as DictionaryEntry. The parent reads it under field 4 and collects it into
   * stringAttributes.
   */
  case class StringAttributesEntry(
    key: Option[Int] = None,
    value: Option[String] = None
  )
  object StringAttributesEntry {
    object codec extends Codec[StringAttributesEntry] {
      /**
       * Same rules as the other entry decoders: the last occurrence of a field wins, a wrong wire
       * type on field 1 or 2 throws IllegalArgumentException, and other field numbers are skipped.
       */
      override val decode: CodedInputStream => StringAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[String] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // readString takes a varint length and then that many bytes, which it decodes as
                // UTF-8.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(pbis.readString())
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        StringAttributesEntry(_keyArg, _valueArg)
      }
      /**
       * Writes key then value. A value of "" is still written, as a tag plus a zero length,
       * because only None is left out.
       */
      override def encode(msg: StringAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeString(2, value) }
      }
      /**
       * Key 2 with value "" costs (1 + 1) + (1 + 1 + 0) = 4 bytes, since an empty string still
       * needs its one-byte length.
       */
      override def sizeOf(msg: StringAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(value) }
        size
      }
    }
  }
  
  /**
   * The value is a varint int64, so a negative value takes 10 bytes.
   */
  case class Int64AttributesEntry(
    key: Option[Int] = None,
    value: Option[Long] = None
  )
  object Int64AttributesEntry {
    object codec extends Codec[Int64AttributesEntry] {
      /**
       * The key is read as an int32 and the value as a full int64 varint. Otherwise this decoder
       * is the same as the string entry decoder.
       */
      override val decode: CodedInputStream => Int64AttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Long] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // readInt64 reads up to ten varint bytes. Value 300 arrives as two bytes, and -1
                // arrives as ten.
                case WireFormat.WIRETYPE_VARINT => _valueArg = Option(pbis.readInt64())
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        Int64AttributesEntry(_keyArg, _valueArg)
      }
      /**
       * writeInt64 sign-extends negatives, so value -1 costs its tag plus 10 bytes.
       */
      override def encode(msg: Int64AttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeInt64(2, value) }
      }
      /**
       * Key 1 with value 300 costs (1 + 1) + (1 + 2) = 5 bytes.
       */
      override def sizeOf(msg: Int64AttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        // Key 1 with value -1 costs (1 + 1) + (1 + 10) = 13 bytes.
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeInt64SizeNoTag(value) }
        size
      }
    }
  }
  
  /**
   * The value uses wire type 1 (fixed64), so it always takes 8 bytes whatever the number.
   */
  case class DoubleAttributesEntry(
    key: Option[Int] = None,
    value: Option[Double] = None
  )
  object DoubleAttributesEntry {
    object codec extends Codec[DoubleAttributesEntry] {
      /**
       * Only a fixed64 value is accepted for field 2. A double sent as a varint or as a
       * length-delimited field throws rather than being converted.
       */
      override val decode: CodedInputStream => DoubleAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Double] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // readDouble takes exactly eight little-endian bytes and rebuilds the IEEE 754
                // double from them, so NaN and negative zero survive the round trip bit for bit.
                case WireFormat.WIRETYPE_FIXED64 => _valueArg = Option(pbis.readDouble())
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_FIXED64 got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        DoubleAttributesEntry(_keyArg, _valueArg)
      }
      /**
       * writeDouble emits the tag and then the eight raw bytes. No value is shortened, including
       * 0.0.
       */
      override def encode(msg: DoubleAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeDouble(2, value) }
      }
      override def sizeOf(msg: DoubleAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        // Key 1 with any double costs (1 + 1) + (1 + 8) = 11 bytes.
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeDoubleSizeNoTag(value) }
        size
      }
    }
  }

  
  /**
   * Same wire shape as the other entries, with a varint bool value. The parent reads it under
   * field 7.
   */
  case class BoolAttributesEntry(
    key: Option[Int] = None,
    value: Option[Boolean] = None
  )
  object BoolAttributesEntry {
    object codec extends Codec[BoolAttributesEntry] {
      /**
       * A value stored on the wire as 2 or 255 still decodes to Some(true), because readBool only
       * tests for zero.
       */
      override val decode: CodedInputStream => BoolAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Boolean] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // readBool treats any nonzero varint as true.
                case WireFormat.WIRETYPE_VARINT => _valueArg = Option(pbis.readBool())
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        BoolAttributesEntry(_keyArg, _valueArg)
      }
      /**
       * writeBool emits 1 for true and 0 for false, so false is written explicitly when the value
       * is Some(false).
       */
      override def encode(msg: BoolAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeBool(2, value) }
      }
      override def sizeOf(msg: BoolAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        // A bool always costs the tag plus one byte.
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeBoolSizeNoTag(value) }
        size
      }
    }
  }
  
  /**
   * Key plus an embedded Timestamp message. The parent reads it under field 8.
   */
  case class TimestampAttributesEntry(
    key: Option[Int] = None,
    value: Option[Timestamp] = None
  )
  object TimestampAttributesEntry {
    object codec extends Codec[TimestampAttributesEntry] {
      /**
       * Field 2 is handed to Timestamp.codec as a whole embedded message, so its inner fields are
       * never seen by this loop.
       */
      override val decode: CodedInputStream => TimestampAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Timestamp] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // The value is an embedded message, length-delimited, and is read by
                // Timestamp.codec.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(Timestamp.codec.decodeEmbedded(pbis))
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        TimestampAttributesEntry(_keyArg, _valueArg)
      }
      override def encode(msg: TimestampAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        // writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED) means field 2 with wire type 2, length-delimited, and it must come before
        // encodeEmbedded. computeTagSize(2) in sizeOf counts exactly this tag.
        msg.value.foreach { value => pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED); Timestamp.codec.encodeEmbedded(value, pbos) }
      }
      /**
       * The value term pairs computeTagSize(2) with Timestamp.codec.sizeOfEmbedded, in the same
       * way that encode pairs writeTag with encodeEmbedded. Both must change together.
       */
      override def sizeOf(msg: TimestampAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + Timestamp.codec.sizeOfEmbedded(value) }
        size
      }
    }
  }
  
  /**
   * Key plus an embedded Duration message. The parent reads it under field 9.
   */
  case class DurationAttributesEntry(
    key: Option[Int] = None,
    value: Option[Duration] = None
  )
  object DurationAttributesEntry {
    object codec extends Codec[DurationAttributesEntry] {
      /**
       * Same structure as the timestamp entry decoder, with Duration.codec reading field 2.
       */
      override val decode: CodedInputStream => DurationAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Duration] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(Duration.codec.decodeEmbedded(pbis))
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        DurationAttributesEntry(_keyArg, _valueArg)
      }
      /**
       * As in the timestamp entry, the length-delimited tag for field 2 has to be written
       * immediately before encodeEmbedded, or the embedded bytes would follow the wrong field
       * header.
       */
      override def encode(msg: DurationAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED); Duration.codec.encodeEmbedded(value, pbos) }
      }
      /**
       * The key term is at least 2 bytes, and the value term is the tag plus whatever
       * Duration.codec.sizeOfEmbedded reports for the embedded message.
       */
      override def sizeOf(msg: DurationAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + Duration.codec.sizeOfEmbedded(value) }
        size
      }
    }
  }
  
  /**
   * Key plus raw bytes held as a Buf. The parent reads it under field 10.
   */
  case class BytesAttributesEntry(
    key: Option[Int] = None,
    value: Option[Buf] = None
  )
  object BytesAttributesEntry {
    object codec extends Codec[BytesAttributesEntry] {
      /**
       * Field 2 must be length-delimited. Its payload is taken as raw bytes, with no UTF-8
       * decoding.
       */
      override val decode: CodedInputStream => BytesAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Buf] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // readByteBuffer returns the field's payload bytes in a ByteBuffer, which
                // Buf.ByteBuffer.Owned wraps so the value can be stored as a Buf.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(Buf.ByteBuffer.Owned(pbis.readByteBuffer()))
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        BytesAttributesEntry(_keyArg, _valueArg)
      }
      /**
       * The key is written as usual. The value goes through a sliced ByteBuffer so that what is
       * written lines up with the value.length that sizeOf counts.
       */
      override def encode(msg: BytesAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value =>
          // CodedOutputStream.writeByteBuffer writes the buffer's whole capacity, not just its
          // remaining bytes. slice() cuts the capacity down to the Buf's own bytes, so the payload
          // length equals value.length, which is what sizeOf counts.
          val bb = Buf.ByteBuffer.Owned.extract(value)
          // The length prefix comes from the sliced capacity. For a 3-byte Buf this writes tag,
          // length 3 and the 3 bytes.
          pbos.writeByteBuffer(2, bb.slice())
        }
      }
      /**
       * Unlike the string entries, the value length is counted here by hand from value.length
       * rather than through a library size helper.
       */
      override def sizeOf(msg: BytesAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value =>
          // This matches the slice written by encode: one tag byte, a varint length, then the
          // bytes. A 3-byte value costs 1 + 1 + 3 = 5; a 300-byte value costs 1 + 2 + 300 = 303.
          size += CodedOutputStream.computeTagSize(2) +
            CodedOutputStream.computeUInt32SizeNoTag(value.length) + value.length
        }
        size
      }
    }
  }
  
  /**
   * Key plus an embedded StringMap. The parent reads it under field 11, so one attribute can hold
   * a whole integer-keyed string map.
   */
  case class StringMapAttributesEntry(
    key: Option[Int] = None,
    value: Option[StringMap] = None
  )
  object StringMapAttributesEntry {
    object codec extends Codec[StringMapAttributesEntry] {
      /**
       * Field 2 is decoded by StringMap.codec, whose own loop collects that nested map's entries.
       */
      override val decode: CodedInputStream => StringMapAttributesEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[StringMap] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                // Each embedded StringMap is decoded in full, and an empty embedded message gives
                // StringMap() with an empty map.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(StringMap.codec.decodeEmbedded(pbis))
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        StringMapAttributesEntry(_keyArg, _valueArg)
      }
      /**
       * The tag for field 2 comes first, and StringMap.codec then writes the nested map's entries.
       */
      override def encode(msg: StringMapAttributesEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED); StringMap.codec.encodeEmbedded(value, pbos) }
      }
      /**
       * The value term nests the StringMap's own size, which is itself the sum of its entry sizes.
       * See the StringMap codec below.
       */
      override def sizeOf(msg: StringMapAttributesEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + StringMap.codec.sizeOfEmbedded(value) }
        size
      }
    }
  }
  
  /**
   * The wire layout is identical to TimestampAttributesEntry. The parent places these entries
   * under field 13 and keeps them in a separate map.
   */
  case class TimestampAttributesHACKEntry(
    key: Option[Int] = None,
    value: Option[Timestamp] = None
  )
  object TimestampAttributesHACKEntry {
    object codec extends Codec[TimestampAttributesHACKEntry] {
      /**
       * Identical to the timestamp entry decoder. Only the parent's field number 13 tells the two
       * apart.
       */
      override val decode: CodedInputStream => TimestampAttributesHACKEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Timestamp] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(Timestamp.codec.decodeEmbedded(pbis))
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        TimestampAttributesHACKEntry(_keyArg, _valueArg)
      }
      /**
       * Same bytes as TimestampAttributesEntry would write for the same key and value.
       */
      override def encode(msg: TimestampAttributesHACKEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED); Timestamp.codec.encodeEmbedded(value, pbos) }
      }
      /**
       * Same arithmetic as TimestampAttributesEntry.codec.sizeOf.
       */
      override def sizeOf(msg: TimestampAttributesHACKEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + Timestamp.codec.sizeOfEmbedded(value) }
        size
      }
    }
  }
  
  /**
   * The wire layout is identical to DurationAttributesEntry. The parent places these entries under
   * field 14 and keeps them in a separate map.
   */
  case class DurationAttributesHACKEntry(
    key: Option[Int] = None,
    value: Option[Duration] = None
  )
  object DurationAttributesHACKEntry {
    object codec extends Codec[DurationAttributesHACKEntry] {
      /**
       * Identical to the duration entry decoder. Only the parent's field number 14 tells the two
       * apart.
       */
      override val decode: CodedInputStream => DurationAttributesHACKEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[Duration] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(Duration.codec.decodeEmbedded(pbis))
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        DurationAttributesHACKEntry(_keyArg, _valueArg)
      }
      /**
       * Same bytes as DurationAttributesEntry would write for the same key and value.
       */
      override def encode(msg: DurationAttributesHACKEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED); Duration.codec.encodeEmbedded(value, pbos) }
      }
      /**
       * Same arithmetic as DurationAttributesEntry.codec.sizeOf.
       */
      override def sizeOf(msg: DurationAttributesHACKEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + Duration.codec.sizeOfEmbedded(value) }
        size
      }
    }
  }

  /**
   * Field numbers: 1 dictionary, 2 attributeContext, 3 resetContext, 4 to 11 the typed maps in
   * declaration order, 12 deletedAttributes, 13 and 14 the HACK maps.
   */
  object codec extends Codec[Attributes] {
    /**
     * Builds every field in a local var while scanning tags, then constructs a single Attributes
     * at the end. Fields may arrive in any order and may interleave.
     */
    override val decode: CodedInputStream => Attributes = { pbis =>
      // Each var starts at the matching case-class default, so a field missing from the wire ends
      // up equal to its default.
      var _dictionaryArg: Map[Int, String] = Map()
      var _attributeContextArg: Option[Int] = None
      var _resetContextArg: Option[Boolean] = None
      var _stringAttributesArg: Map[Int, String] = Map()
      var _int64AttributesArg: Map[Int, Long] = Map()
      var _doubleAttributesArg: Map[Int, Double] = Map()
      var _boolAttributesArg: Map[Int, Boolean] = Map()
      var _timestampAttributesArg: Map[Int, Timestamp] = Map()
      var _durationAttributesArg: Map[Int, Duration] = Map()
      var _bytesAttributesArg: Map[Int, Buf] = Map()
      var _stringMapAttributesArg: Map[Int, StringMap] = Map()
      var _deletedAttributesArg: Seq[Int] = Nil
      var _timestampAttributesHACKArg: Map[Int, Timestamp] = Map()
      var _durationAttributesHACKArg: Map[Int, Duration] = Map()
      // Wire types are checked against each known field. A mismatch throws
      // IllegalArgumentException and aborts the whole decode, so no partial Attributes is
      // returned. Empty input yields Attributes() with every default.
      while (!pbis.isAtEnd) {
        // A top-level tag works the same way as in the entry codecs. Because fields 1 to 14 are
        // all below 16, each tag here is one byte.
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        num match {
          
          // Each occurrence of field 1 carries exactly one dictionary pair. Repeated occurrences
          // add to the map one pair at a time.
          case 1 => 
            typ match {
              // A key that shows up again in a later entry replaces the earlier value, because Map
              // ++ overwrites. Encode never emits the same key twice.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // map entries lacking a key or a value are skipped
                _dictionaryArg = _dictionaryArg ++ DictionaryEntry.unapply(DictionaryEntry.codec.decodeEmbedded(pbis)).flatMap {
                  // An entry with key 5 and value "ab" becomes the pair (5, "ab"), and ++ with
                  // that one-element Option adds it to the map.
                  case (Some(k), Some(v)) => Some((k, v))
                  // An entry with only a key, or only a value, becomes None, so ++ adds nothing
                  // and the map is unchanged.
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"dictionary expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 2 => 
            typ match {
              // Some(0) is written by encode and comes back as Some(0). An absent field decodes to
              // None, so the two cases stay distinct.
              case WireFormat.WIRETYPE_VARINT => _attributeContextArg = Option(pbis.readInt32())
              case _ =>
                throw new IllegalArgumentException(s"attributeContext expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 3 => 
            typ match {
              // resetContext follows the same last-wins rule as attributeContext. If field 3
              // repeats, the final varint decides, with any nonzero value read as true.
              case WireFormat.WIRETYPE_VARINT => _resetContextArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException(s"resetContext expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 4 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Same pattern as the dictionary: one entry per occurrence of field 4, pairs
                // missing a half are dropped, and a repeated key keeps the later value.
                _stringAttributesArg = _stringAttributesArg ++ StringAttributesEntry.unapply(StringAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"stringAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 5 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Int64 values are merged the same way. Key 1 with value 300 from an entry adds
                // (1, 300L).
                _int64AttributesArg = _int64AttributesArg ++ Int64AttributesEntry.unapply(Int64AttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"int64Attributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 6 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Double entries are merged the same way, with the value already decoded from its
                // eight fixed bytes.
                _doubleAttributesArg = _doubleAttributesArg ++ DoubleAttributesEntry.unapply(DoubleAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"doubleAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 7 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Bool entries are merged the same way. A key sent once as true and later as false
                // ends up false.
                _boolAttributesArg = _boolAttributesArg ++ BoolAttributesEntry.unapply(BoolAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"boolAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 8 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Timestamp entries are merged the same way, and each value is an embedded message
                // decoded by Timestamp.codec.
                _timestampAttributesArg = _timestampAttributesArg ++ TimestampAttributesEntry.unapply(TimestampAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"timestampAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 9 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Duration entries are merged the same way, and each value is an embedded message
                // decoded by Duration.codec.
                _durationAttributesArg = _durationAttributesArg ++ DurationAttributesEntry.unapply(DurationAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"durationAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 10 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Bytes entries are merged the same way, and each value is the Buf built by
                // BytesAttributesEntry.codec.
                _bytesAttributesArg = _bytesAttributesArg ++ BytesAttributesEntry.unapply(BytesAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"bytesAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 11 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // StringMap entries are merged the same way. A later entry with the same key
                // replaces the whole earlier StringMap rather than merging with it.
                _stringMapAttributesArg = _stringMapAttributesArg ++ StringMapAttributesEntry.unapply(StringMapAttributesEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"stringMapAttributes expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 12 => 
            typ match {
              // Each element, under its own varint tag or in a length-delimited (packed) run, is
              // appended, so order and duplicates are kept.
              case WireFormat.WIRETYPE_VARINT => _deletedAttributesArg = _deletedAttributesArg :+ pbis.readInt32()
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // In the packed form, a varint byte count comes first and pushLimit confines reads
                // to that many bytes. For example, a run of length 3 can hold 1 (one byte)
                // followed by 300 (two bytes).
                val limit = pbis.pushLimit(pbis.readRawVarint32())
                // Each readInt32 uses up its varint bytes, so getBytesUntilLimit falls to zero
                // exactly at the end of the run. With the run above, 1 and then 300 are appended.
                while (pbis.getBytesUntilLimit > 0) _deletedAttributesArg = _deletedAttributesArg :+ pbis.readInt32()
                // popLimit restores the outer limit that pushLimit returned, so the outer loop
                // goes on to the next top-level tag rather than stopping at the run's end.
                pbis.popLimit(limit)
              case _ =>
                throw new IllegalArgumentException(s"deletedAttributes expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 13 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Field 13 fills a map separate from field 8, so the same key can hold one
                // timestamp in each map.
                _timestampAttributesHACKArg = _timestampAttributesHACKArg ++ TimestampAttributesHACKEntry.unapply(TimestampAttributesHACKEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"timestampAttributesHACK expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 14 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Field 14 fills a map separate from field 9, so the same key can hold one
                // duration in each map.
                _durationAttributesHACKArg = _durationAttributesHACKArg ++ DurationAttributesHACKEntry.unapply(DurationAttributesHACKEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"durationAttributesHACK expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          // Unknown top-level fields are consumed and dropped, so they do not appear in the result
          // and are not written again by encode.
          case _ => pbis.skipField(tag)
        }
      }
      // The arguments are positional and must follow the case-class field order; adding a field
      // means updating this list in step.
      Attributes(_dictionaryArg, _attributeContextArg, _resetContextArg, _stringAttributesArg, _int64AttributesArg, _doubleAttributesArg, _boolAttributesArg, _timestampAttributesArg, _durationAttributesArg, _bytesAttributesArg, _stringMapAttributesArg, _deletedAttributesArg, _timestampAttributesHACKArg, _durationAttributesHACKArg)
    }
    /**
     * Fields go out in ascending field-number order. Every map pair is written as its own tagged
     * entry with both halves Some, so decode never drops a pair that came from here. Entry order
     * follows the Map's iteration order.
     */
    override def encode(msg: Attributes, pbos: CodedOutputStream): Unit = {
      // The length-delimited tag for field 1 is written before each entry, once per pair. An empty
      // map writes nothing for field 1.
      msg.dictionary.foreach {
        case (k, v) =>
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED); DictionaryEntry.codec.encodeEmbedded(DictionaryEntry(Some(k), Some(v)), pbos)
      }
      // Only Some writes field 2, and None writes no bytes at all.
      msg.attributeContext.foreach { value => pbos.writeInt32(2, value) }
      // Only Some writes field 3. Some(false) still costs two bytes: the tag and a zero.
      msg.resetContext.foreach { value => pbos.writeBool(3, value) }
      // Fields 4 to 11 repeat the dictionary pattern, each wrapping a pair in its own entry type
      // with both halves Some.
      msg.stringAttributes.foreach {
        case (k, v) =>
          pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED); StringAttributesEntry.codec.encodeEmbedded(StringAttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.int64Attributes.foreach {
        case (k, v) =>
          pbos.writeTag(5, WireFormat.WIRETYPE_LENGTH_DELIMITED); Int64AttributesEntry.codec.encodeEmbedded(Int64AttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.doubleAttributes.foreach {
        case (k, v) =>
          pbos.writeTag(6, WireFormat.WIRETYPE_LENGTH_DELIMITED); DoubleAttributesEntry.codec.encodeEmbedded(DoubleAttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.boolAttributes.foreach {
        case (k, v) =>
          pbos.writeTag(7, WireFormat.WIRETYPE_LENGTH_DELIMITED); BoolAttributesEntry.codec.encodeEmbedded(BoolAttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.timestampAttributes.foreach {
        case (k, v) =>
          pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED); TimestampAttributesEntry.codec.encodeEmbedded(TimestampAttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.durationAttributes.foreach {
        case (k, v) =>
          pbos.writeTag(9, WireFormat.WIRETYPE_LENGTH_DELIMITED); DurationAttributesEntry.codec.encodeEmbedded(DurationAttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.bytesAttributes.foreach {
        case (k, v) =>
          // The Buf goes through BytesAttributesEntry.codec, which writes a slice of the extracted
          // buffer.
          pbos.writeTag(10, WireFormat.WIRETYPE_LENGTH_DELIMITED); BytesAttributesEntry.codec.encodeEmbedded(BytesAttributesEntry(Some(k), Some(v)), pbos)
      }
      msg.stringMapAttributes.foreach {
        case (k, v) =>
          pbos.writeTag(11, WireFormat.WIRETYPE_LENGTH_DELIMITED); StringMapAttributesEntry.codec.encodeEmbedded(StringMapAttributesEntry(Some(k), Some(v)), pbos)
      }
      // One tag per element, the same per-element form that decode reads for field 12. Seq(1, 2)
      // costs 4 bytes: a 1-byte tag plus a 1-byte value, twice.
      msg.deletedAttributes.foreach { value => pbos.writeInt32(12, value) }
      msg.timestampAttributesHACK.foreach {
        case (k, v) =>
          // Timestamps in this map go under field 13 rather than 8, even though the entry bytes
          // are the same.
          pbos.writeTag(13, WireFormat.WIRETYPE_LENGTH_DELIMITED); TimestampAttributesHACKEntry.codec.encodeEmbedded(TimestampAttributesHACKEntry(Some(k), Some(v)), pbos)
      }
      msg.durationAttributesHACK.foreach {
        case (k, v) =>
          // Durations in this map go under field 14 rather than 9, even though the entry bytes are
          // the same.
          pbos.writeTag(14, WireFormat.WIRETYPE_LENGTH_DELIMITED); DurationAttributesHACKEntry.codec.encodeEmbedded(DurationAttributesHACKEntry(Some(k), Some(v)), pbos)
      }
    }
    /**
     * This must add exactly the bytes encode writes, field by field and in the same forms.
     * Example: attributeContext Some(3) plus resetContext Some(true) gives (1 + 1) + (1 + 1) = 4.
     * Tags for fields 1 to 14 each take one byte.
     */
    override def sizeOf(msg: Attributes): Int = {
      // Starts at zero and adds one term for each write in encode. An all-default Attributes
      // therefore sizes to 0, matching its empty encoding.
      var size = 0
      msg.dictionary.foreach {
        case (k, v) =>
          // Each pair costs one tag byte plus the embedded entry's size. This method and encode
          // build the same DictionaryEntry(Some(k), Some(v)), so the two stay in step.
          size += CodedOutputStream.computeTagSize(1) + DictionaryEntry.codec.sizeOfEmbedded(DictionaryEntry(Some(k), Some(v)))
      }
      // attributeContext Some(-1) costs 1 + 10 = 11 bytes, because a negative int32 is
      // sign-extended.
      msg.attributeContext.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeInt32SizeNoTag(value) }
      msg.resetContext.foreach { value => size += CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeBoolSizeNoTag(value) }
      msg.stringAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(4) + StringAttributesEntry.codec.sizeOfEmbedded(StringAttributesEntry(Some(k), Some(v)))
      }
      msg.int64Attributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(5) + Int64AttributesEntry.codec.sizeOfEmbedded(Int64AttributesEntry(Some(k), Some(v)))
      }
      msg.doubleAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(6) + DoubleAttributesEntry.codec.sizeOfEmbedded(DoubleAttributesEntry(Some(k), Some(v)))
      }
      msg.boolAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(7) + BoolAttributesEntry.codec.sizeOfEmbedded(BoolAttributesEntry(Some(k), Some(v)))
      }
      msg.timestampAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(8) + TimestampAttributesEntry.codec.sizeOfEmbedded(TimestampAttributesEntry(Some(k), Some(v)))
      }
      msg.durationAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(9) + DurationAttributesEntry.codec.sizeOfEmbedded(DurationAttributesEntry(Some(k), Some(v)))
      }
      msg.bytesAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(10) + BytesAttributesEntry.codec.sizeOfEmbedded(BytesAttributesEntry(Some(k), Some(v)))
      }
      msg.stringMapAttributes.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(11) + StringMapAttributesEntry.codec.sizeOfEmbedded(StringMapAttributesEntry(Some(k), Some(v)))
      }
      // Each element is counted with its own tag, matching the unpacked form encode writes. Seq(1,
      // 300) costs (1 + 1) + (1 + 2) = 5 bytes.
      msg.deletedAttributes.foreach { value => size += CodedOutputStream.computeTagSize(12) + CodedOutputStream.computeInt32SizeNoTag(value) }
      msg.timestampAttributesHACK.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(13) + TimestampAttributesHACKEntry.codec.sizeOfEmbedded(TimestampAttributesHACKEntry(Some(k), Some(v)))
      }
      msg.durationAttributesHACK.foreach {
        case (k, v) =>
          size += CodedOutputStream.computeTagSize(14) + DurationAttributesHACKEntry.codec.sizeOfEmbedded(DurationAttributesHACKEntry(Some(k), Some(v)))
      }
      // The total is the exact count of bytes that encode writes for the same message.
      size
    }
  }
}
/**
 * This is a single map carried as repeated MapEntry messages under field 1.
 */
case class StringMap(
  map: Map[Int, String] = Map()
)
/**
 * Holds the entry type and the codec for StringMap. Its wire shape is the same as that of the
 * dictionary entries in Attributes.
 */
object StringMap {
  /**
   * Key is field 1 (varint int32) and value is field 2 (string). Both are Options so that a
   * missing half can be detected and dropped by StringMap.codec.
   */
  case class MapEntry(
    key: Option[Int] = None,
    value: Option[String] = None
  )
  object MapEntry {
    object codec extends Codec[MapEntry] {
      /**
       * Same rules as the other entry decoders: last occurrence wins, wrong wire types on fields 1
       * and 2 throw, and other fields are skipped.
       */
      override val decode: CodedInputStream => MapEntry = { pbis =>
        var _keyArg: Option[Int] = None
        var _valueArg: Option[String] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT => _keyArg = Option(pbis.readInt32())
                case _ => throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => _valueArg = Option(pbis.readString())
                case _ => throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        MapEntry(_keyArg, _valueArg)
      }
      /**
       * Writes only the halves that are Some, so an entry built by StringMap.codec.encode always
       * has both.
       */
      override def encode(msg: MapEntry, pbos: CodedOutputStream): Unit = {
        msg.key.foreach { value => pbos.writeInt32(1, value) }
        msg.value.foreach { value => pbos.writeString(2, value) }
      }
      /**
       * Key 1 with value "x" costs (1 + 1) + (1 + 1 + 1) = 5 bytes.
       */
      override def sizeOf(msg: MapEntry): Int = {
        var size = 0
        msg.key.foreach { value => size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.value.foreach { value => size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(value) }
        size
      }
    }
  }

  /**
   * Same rules as Attributes.codec: wrong wire types throw, and a repeated key keeps the last
   * value.
   */
  object codec extends Codec[StringMap] {
    /**
     * Scans field 1 entries until the end of the stream or the current limit. No field of
     * StringMap other than field 1 is kept.
     */
    override val decode: CodedInputStream => StringMap = { pbis =>
      // Starts empty, so an empty embedded message decodes to StringMap() with no pairs.
      var _mapArg: Map[Int, String] = Map()
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        num match {
          
          case 1 => 
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // map entries lacking a key or a value are skipped
                _mapArg = _mapArg ++ MapEntry.unapply(MapEntry.codec.decodeEmbedded(pbis)).flatMap {
                  // An entry with key 1 and value "x" adds (1, "x"). An entry missing either half
                  // adds nothing.
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case _ =>
                throw new IllegalArgumentException(s"map expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case _ => pbis.skipField(tag)
        }
      }
      // Only the collected map reaches the result, so unknown fields that were skipped are not
      // kept.
      StringMap(_mapArg)
    }
    /**
     * One length-delimited field 1 entry per pair, with the tag written before each embedded
     * entry. An empty map encodes to zero bytes.
     */
    override def encode(msg: StringMap, pbos: CodedOutputStream): Unit = {
      msg.map.foreach {
        case (k, v) =>
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED); MapEntry.codec.encodeEmbedded(MapEntry(Some(k), Some(v)), pbos)
      }
    }
    /**
     * Adds a one-byte tag plus the embedded entry size for each pair, mirroring encode.
     */
    override def sizeOf(msg: StringMap): Int = {
      var size = 0
      // MapEntry.codec.sizeOf(MapEntry(Some(1), Some("x"))) is (1 + 1) + (1 + 1 + 1) = 5.
      msg.map.foreach {
        case (k, v) =>
          // The pair (1, "x") adds 1 for the tag plus MapEntry.codec.sizeOfEmbedded of its entry.
          size += CodedOutputStream.computeTagSize(1) + MapEntry.codec.sizeOfEmbedded(MapEntry(Some(k), Some(v)))
      }
      // The total for an empty map is 0, matching the zero bytes that encode writes for it.
      size
    }
  }
}
