package com.google.local

import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import io.buoyant.grpc.runtime.Codec

object DescriptorProtos {
  /**
   * Every field is an Option. None means the field is absent: encode skips it and sizeOf counts
   * nothing for it.
   */
  case class FieldDescriptorProto(
    name: Option[String] = None,
    extendee: Option[String] = None,
    number: Option[Int] = None,
    label: Option[FieldDescriptorProto.Label.Value] = None,
    `type`: Option[FieldDescriptorProto.Type.Value] = None,
    typeName: Option[String] = None,
    defaultValue: Option[String] = None,
    options: Option[FieldOptions] = None,
    oneofIndex: Option[Int] = None,
    jsonName: Option[String] = None)

  object FieldDescriptorProto {

    object Label extends Enumeration {
      val LABEL_OPTIONAL = Value
      val LABEL_REQUIRED = Value
      val LABEL_REPEATED = Value
      /**
       * The wire numbers are fixed by these matches, not by each Value's id, which counts from 0.
       * Reordering the vals changes the ids but not what is read or written.
       */
      object codec extends Codec[Value] {
        /**
         * Throws on any number outside 1 to 3 instead of keeping an unknown value.
         */
        val decode: (CodedInputStream => Value) = { pbis =>
          pbis.readEnum() match {
            case 1 => LABEL_OPTIONAL
            case 2 => LABEL_REQUIRED
            case 3 => LABEL_REPEATED
            case v => throw new IllegalArgumentException(s"invalid enum value: $v")
          }
        }

        /**
         * Writes the bare varint with no tag. The caller writes the tag first.
         */
        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case LABEL_OPTIONAL => pbos.writeEnumNoTag(1)
          case LABEL_REQUIRED => pbos.writeEnumNoTag(2)
          case LABEL_REPEATED => pbos.writeEnumNoTag(3)
        }

        def sizeOf(value: Value): Int = value match {
          case LABEL_OPTIONAL => CodedOutputStream.computeEnumSizeNoTag(1)
          case LABEL_REQUIRED => CodedOutputStream.computeEnumSizeNoTag(2)
          case LABEL_REPEATED => CodedOutputStream.computeEnumSizeNoTag(3)
        }
      }
    }
    object Type extends Enumeration {
      val TYPE_DOUBLE = Value
      val TYPE_FLOAT = Value
      val TYPE_INT64 = Value
      val TYPE_UINT64 = Value
      val TYPE_INT32 = Value
      val TYPE_FIXED64 = Value
      val TYPE_FIXED32 = Value
      val TYPE_BOOL = Value
      val TYPE_STRING = Value
      val TYPE_GROUP = Value
      val TYPE_MESSAGE = Value
      val TYPE_BYTES = Value
      val TYPE_UINT32 = Value
      val TYPE_ENUM = Value
      val TYPE_SFIXED32 = Value
      val TYPE_SFIXED64 = Value
      val TYPE_SINT32 = Value
      val TYPE_SINT64 = Value
      /**
       * Same scheme as Label.codec: explicit wire numbers 1 to 18, and any other number throws on
       * decode.
       */
      object codec extends Codec[Value] {
        val decode: (CodedInputStream => Value) = { pbis =>
          pbis.readEnum() match {
            case 1 => TYPE_DOUBLE
            case 2 => TYPE_FLOAT
            case 3 => TYPE_INT64
            case 4 => TYPE_UINT64
            case 5 => TYPE_INT32
            case 6 => TYPE_FIXED64
            case 7 => TYPE_FIXED32
            case 8 => TYPE_BOOL
            case 9 => TYPE_STRING
            case 10 => TYPE_GROUP
            case 11 => TYPE_MESSAGE
            case 12 => TYPE_BYTES
            case 13 => TYPE_UINT32
            case 14 => TYPE_ENUM
            case 15 => TYPE_SFIXED32
            case 16 => TYPE_SFIXED64
            case 17 => TYPE_SINT32
            case 18 => TYPE_SINT64
            case v => throw new IllegalArgumentException(s"invalid enum value: $v")
          }
        }

        /**
         * The numbers here must stay in step with decode and sizeOf, or a value will not
         * round-trip.
         */
        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case TYPE_DOUBLE => pbos.writeEnumNoTag(1)
          case TYPE_FLOAT => pbos.writeEnumNoTag(2)
          case TYPE_INT64 => pbos.writeEnumNoTag(3)
          case TYPE_UINT64 => pbos.writeEnumNoTag(4)
          case TYPE_INT32 => pbos.writeEnumNoTag(5)
          case TYPE_FIXED64 => pbos.writeEnumNoTag(6)
          case TYPE_FIXED32 => pbos.writeEnumNoTag(7)
          case TYPE_BOOL => pbos.writeEnumNoTag(8)
          case TYPE_STRING => pbos.writeEnumNoTag(9)
          case TYPE_GROUP => pbos.writeEnumNoTag(10)
          case TYPE_MESSAGE => pbos.writeEnumNoTag(11)
          case TYPE_BYTES => pbos.writeEnumNoTag(12)
          case TYPE_UINT32 => pbos.writeEnumNoTag(13)
          case TYPE_ENUM => pbos.writeEnumNoTag(14)
          case TYPE_SFIXED32 => pbos.writeEnumNoTag(15)
          case TYPE_SFIXED64 => pbos.writeEnumNoTag(16)
          case TYPE_SINT32 => pbos.writeEnumNoTag(17)
          case TYPE_SINT64 => pbos.writeEnumNoTag(18)
        }

        def sizeOf(value: Value): Int = value match {
          case TYPE_DOUBLE => CodedOutputStream.computeEnumSizeNoTag(1)
          case TYPE_FLOAT => CodedOutputStream.computeEnumSizeNoTag(2)
          case TYPE_INT64 => CodedOutputStream.computeEnumSizeNoTag(3)
          case TYPE_UINT64 => CodedOutputStream.computeEnumSizeNoTag(4)
          case TYPE_INT32 => CodedOutputStream.computeEnumSizeNoTag(5)
          case TYPE_FIXED64 => CodedOutputStream.computeEnumSizeNoTag(6)
          case TYPE_FIXED32 => CodedOutputStream.computeEnumSizeNoTag(7)
          case TYPE_BOOL => CodedOutputStream.computeEnumSizeNoTag(8)
          case TYPE_STRING => CodedOutputStream.computeEnumSizeNoTag(9)
          case TYPE_GROUP => CodedOutputStream.computeEnumSizeNoTag(10)
          case TYPE_MESSAGE => CodedOutputStream.computeEnumSizeNoTag(11)
          case TYPE_BYTES => CodedOutputStream.computeEnumSizeNoTag(12)
          case TYPE_UINT32 => CodedOutputStream.computeEnumSizeNoTag(13)
          case TYPE_ENUM => CodedOutputStream.computeEnumSizeNoTag(14)
          case TYPE_SFIXED32 => CodedOutputStream.computeEnumSizeNoTag(15)
          case TYPE_SFIXED64 => CodedOutputStream.computeEnumSizeNoTag(16)
          case TYPE_SINT32 => CodedOutputStream.computeEnumSizeNoTag(17)
          case TYPE_SINT64 => CodedOutputStream.computeEnumSizeNoTag(18)
        }
      }
    }
    object codec extends Codec[FieldDescriptorProto] {
      /**
       * Reads fields until the stream reports its end, in any order on the wire. Fields that never
       * appear stay None, so decoding empty input gives a message with every field None. A wire
       * type that does not match a known field's number throws.
       */
      override val decode: (CodedInputStream => FieldDescriptorProto) = { pbis =>
        var nameArg: Option[String] = None
        var extendeeArg: Option[String] = None
        var numberArg: Option[Int] = None
        var labelArg: Option[Label.Value] = None
        var typeArg: Option[Type.Value] = None
        var typeNameArg: Option[String] = None
        var defaultValueArg: Option[String] = None
        var optionsArg: Option[FieldOptions] = None
        var oneofIndexArg: Option[Int] = None
        var jsonNameArg: Option[String] = None
        while(!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val num = WireFormat.getTagFieldNumber(tag)
          val typ = WireFormat.getTagWireType(tag)
          num match {
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // If a field number occurs more than once, the later value overwrites the
                  // earlier one.
                  nameArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  extendeeArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"extendee expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 3 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  numberArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"number expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 4 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  // An enum number outside 1 to 3 makes Label.codec throw, which fails the decode
                  // of the whole message.
                  labelArg = Option(Label.codec.decode(pbis))
                case _ =>
                  throw new IllegalArgumentException(s"label expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 5 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  typeArg = Option(Type.codec.decode(pbis))
                case _ =>
                  throw new IllegalArgumentException(s"type expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 6 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  typeNameArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"typeName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 7 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  defaultValueArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"defaultValue expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 8 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // A second occurrence of field 8 replaces the earlier FieldOptions instead of
                  // merging with it.
                  optionsArg = Option(FieldOptions.codec.decodeEmbedded(pbis))
                case _ =>
                  throw new IllegalArgumentException(s"options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 9 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  oneofIndexArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"oneofIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 10 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  jsonNameArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"jsonName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ =>
          }
        }
        FieldDescriptorProto(
          name = nameArg,
          extendee = extendeeArg,
          number = numberArg,
          label = labelArg,
          `type` = typeArg,
          typeName = typeNameArg,
          defaultValue = defaultValueArg,
          options = optionsArg,
          oneofIndex = oneofIndexArg,
          jsonName = jsonNameArg
         )
      }

      /**
       * Writes only the fields that are Some, in ascending field-number order. A message with
       * every field None writes nothing.
       */
      override def encode(msg: FieldDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case Some(value) => pbos.writeString(1, value)
          case None =>
        }
        msg.extendee match {
          case Some(value) => pbos.writeString(2, value)
          case None =>
        }
        msg.number match {
          case Some(value) => pbos.writeInt32(3, value)
          case None =>
        }
        msg.label match {
          case Some(value) =>
            // The enum codecs write only the value and no tag, so the tag is written here first.
            pbos.writeTag(4, WireFormat.WIRETYPE_VARINT)
            Label.codec.encode(value, pbos)
          case None =>
        }
        msg.`type` match {
          case Some(value) =>
            pbos.writeTag(5, WireFormat.WIRETYPE_VARINT)
            Type.codec.encode(value, pbos)
          case None =>
        }
        msg.typeName match {
          case Some(value) => pbos.writeString(6, value)
          case None =>
        }
        msg.defaultValue match {
          case Some(value) => pbos.writeString(7, value)
          case None =>
        }
        msg.options match {
          case Some(value) =>
            // The tag comes first, then the embedded message as written by encodeEmbedded.
            pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            FieldOptions.codec.encodeEmbedded(value, pbos)
          case None =>
        }
        msg.oneofIndex match {
          case Some(value) => pbos.writeInt32(9, value)
          case None =>
        }
        msg.jsonName match {
          case Some(value) => pbos.writeString(10, value)
          case None =>
        }
      }

      /**
       * Must count exactly the bytes encode writes, branch for branch. A field added to encode but
       * not here makes the size wrong for anything that relies on it.
       */
      override def sizeOf(msg: FieldDescriptorProto): Int = {
        var size = 0
        msg.name match {
          case Some(value) =>
            // For example, name "id" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, so 4.
            // Field numbers up to 15 fit in a one-byte tag, so fields 1 to 10 each cost one byte
            // here.
            val sz = CodedOutputStream.computeTagSize(1) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.extendee match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(2) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.number match {
          case Some(value) =>
            // A negative int32 is sign-extended to a ten-byte varint, so number = -1 adds 1 + 10 =
            // 11 bytes.
            val sz = CodedOutputStream.computeTagSize(3) +
              CodedOutputStream.computeInt32SizeNoTag(value)
            size += sz
          case None =>
        }
        msg.label match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(4) +
              Label.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.`type` match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(5) +
              Type.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.typeName match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(6) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.defaultValue match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(7) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.options match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(8) +
              FieldOptions.codec.sizeOfEmbedded(value)
            size += sz
          case None =>
        }
        msg.oneofIndex match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(9) +
              CodedOutputStream.computeInt32SizeNoTag(value)
            size += sz
          case None =>
        }
        msg.jsonName match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(10) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        size
      }
    }
  }

}
