// Option messages of DescriptorProtos (message, field and oneof options),
// their wire codecs, and the enum types that field options use.
package com.google.local

import scala.{ Seq, Some }
import java.lang.IllegalArgumentException
import io.buoyant.grpc.runtime.Codec
import com.google.protobuf.{ CodedInputStream, CodedOutputStream, WireFormat }
import WireFormat.{
  WIRETYPE_VARINT => VARINT,
  WIRETYPE_LENGTH_DELIMITED => LENGTH_DELIMITED
}

object DescriptorProtos {
  case class MessageOptions(
    messageSetWireFormat: Option[Boolean] = None,
    noStandardDescriptorAccessor: Option[Boolean] = None,
    deprecated: Option[Boolean] = None,
    mapEntry: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  object MessageOptions {
    object codec extends Codec[MessageOptions] {
      /**
       * Fields may arrive in any order. A repeated singular field overwrites the earlier one, so
       * the last occurrence wins. Empty input yields an instance with every option None and
       * uninterpretedOption Nil.
       */
      override val decode: CodedInputStream => MessageOptions = pbis => {
        var messageSetWireFormatArg: Option[Boolean] = None
        var noStandardDescriptorAccessorArg: Option[Boolean] = None
        var deprecatedArg: Option[Boolean] = None
        var mapEntryArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        // Each pass consumes one tag and then that field's payload. A known field number carrying
        // the wrong wire type throws IllegalArgumentException instead of being read as some other
        // type.
        while (!pbis.isAtEnd()) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case VARINT =>
                messageSetWireFormatArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("messageSetWireFormat expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 2 => typ match {
              case VARINT =>
                noStandardDescriptorAccessorArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("noStandardDescriptorAccessor expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 3 => typ match {
              case VARINT =>
                deprecatedArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 7 => typ match {
              case VARINT =>
                mapEntryArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("mapEntry expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 999 => typ match {
              case LENGTH_DELIMITED =>
                // Occurrences are appended, so the decoded Seq keeps wire order. Field 999 may
                // repeat any number of times.
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException("uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ)
            }
            case _ =>
          }
        }
        MessageOptions(messageSetWireFormatArg, noStandardDescriptorAccessorArg, deprecatedArg, mapEntryArg, uninterpretedOptionArg)
      }

      /**
       * Fields are written in ascending field-number order. None omits a field entirely, while
       * Some(false) is still written, so presence survives a round trip.
       */
      override def encode(msg: MessageOptions, pbos: CodedOutputStream): Unit = {
        msg.messageSetWireFormat match {
          case Some(value) =>
            pbos.writeBool(1, value)
          case None =>
        }
        msg.noStandardDescriptorAccessor match {
          case Some(value) =>
            pbos.writeBool(2, value)
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            pbos.writeBool(3, value)
          case None =>
        }
        msg.mapEntry match {
          case Some(value) =>
            pbos.writeBool(7, value)
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          // The 2 is the length-delimited wire type, matching what decode requires for field 999.
          pbos.writeTag(999, 2)
          UninterpretedOption.codec.encodeEmbedded(value, pbos)
        }
      }

      /**
       * This must count exactly the bytes encode writes, one term per written field of tag size
       * plus payload size. Any field added to encode needs a matching term here.
       */
      override def sizeOf(msg: MessageOptions): Int = {
        var size = 0
        msg.messageSetWireFormat match {
          case Some(value) =>
            // Tag numbers 1 to 15 take one byte and a bool takes one byte, so a set flag adds 2
            // bytes. For example, mapEntry = Some(true) adds 2.
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.noStandardDescriptorAccessor match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.mapEntry match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(7) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          // The tag for 999 needs two bytes, because 999 << 3 is 7992, which is at least 128 and
          // below 16384.
          val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
          size += sz
        }
        size
      }
    }
  }

  case class FieldOptions(
    ctype: Option[FieldOptions.CType.Value] = None,
    packed: Option[Boolean] = None,
    deprecated: Option[Boolean] = None,
    `lazy`: Option[Boolean] = None,
    jstype: Option[FieldOptions.JSType.Value] = None,
    weak: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  object FieldOptions {
    object CType extends Enumeration {
      /**
       * The wire numbers are spelled out in decode, encode and sizeOf. A new Value must be added
       * to all three, or encode and sizeOf raise MatchError for it.
       */
      val STRING, CORD, STRING_PIECE = Value
      object codec extends Codec[Value] {
        /**
         * The field tag has already been consumed by the caller, so this reads only the varint
         * payload.
         */
        val decode: CodedInputStream => Value = pbis => { 
          val readEnum = pbis.readEnum()
          readEnum match {
            case 0 => CType.STRING
            case 1 => CType.CORD
            case 2 => CType.STRING_PIECE
            // An enum number outside 0 to 2 is rejected rather than kept. A message carrying a
            // newer ctype value therefore fails to decode as a whole.
            case _ => throw new IllegalArgumentException("invalid enum value: " + readEnum)
          }
        }

        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case CType.STRING =>
            // The NoTag form is used because FieldOptions.codec writes the tag itself before
            // calling this.
            pbos.writeEnumNoTag(0)
          case CType.CORD =>
            pbos.writeEnumNoTag(1)
          case CType.STRING_PIECE =>
            pbos.writeEnumNoTag(2)
        }

        def sizeOf(value: Value): Int = value match {
          case CType.STRING =>
            // Values 0 to 2 each encode as a single varint byte, so every case returns 1.
            CodedOutputStream.computeEnumSizeNoTag(0)
          case CType.CORD =>
            CodedOutputStream.computeEnumSizeNoTag(1)
          case CType.STRING_PIECE =>
            CodedOutputStream.computeEnumSizeNoTag(2)
        }
      }
    }
    object JSType extends Enumeration {
      val JS_NORMAL, JS_STRING, JS_NUMBER = Value
      object codec extends Codec[Value] {
        val decode: CodedInputStream => Value = pbis => { 
          val readEnum = pbis.readEnum()
          readEnum match {
            case 0 => JSType.JS_NORMAL
            case 1 => JSType.JS_STRING
            case 2 => JSType.JS_NUMBER
            // Unknown jstype numbers throw the same way CType does, failing the whole FieldOptions
            // decode.
            case _ => throw new IllegalArgumentException("invalid enum value: " + readEnum)
          }
        }

        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case JSType.JS_NORMAL =>
            pbos.writeEnumNoTag(0)
          case JSType.JS_STRING =>
            pbos.writeEnumNoTag(1)
          case JSType.JS_NUMBER =>
            pbos.writeEnumNoTag(2)
        }

        def sizeOf(value: Value): Int = value match {
          case JSType.JS_NORMAL =>
            CodedOutputStream.computeEnumSizeNoTag(0)
          case JSType.JS_STRING =>
            CodedOutputStream.computeEnumSizeNoTag(1)
          case JSType.JS_NUMBER =>
            CodedOutputStream.computeEnumSizeNoTag(2)
        }
      }
    }

    object codec extends Codec[FieldOptions] {
      override val decode: CodedInputStream => FieldOptions = pbis => {
        var ctypeArg: Option[CType.Value] = None
        var packedArg: Option[Boolean] = None
        var deprecatedArg: Option[Boolean] = None
        var lazyArg: Option[Boolean] = None
        var jstypeArg: Option[JSType.Value] = None
        var weakArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        while (!pbis.isAtEnd()) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case VARINT =>
                // The enum codec throws on an unrecognized number, and that exception propagates
                // out of this decode.
                ctypeArg = Option(CType.codec.decode(pbis))
              case _ =>
                throw new IllegalArgumentException("ctype expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 2 => typ match {
              case VARINT =>
                packedArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("packed expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 3 => typ match {
              case VARINT =>
                deprecatedArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 5 => typ match {
              case VARINT =>
                lazyArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("lazy expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 6 => typ match {
              case VARINT =>
                jstypeArg = Option(JSType.codec.decode(pbis))
              case _ =>
                throw new IllegalArgumentException("jstype expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 10 => typ match {
              case VARINT =>
                weakArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("weak expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 999 => typ match {
              case LENGTH_DELIMITED =>
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException("uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ)
            }
            case _ =>
          }
        }
        FieldOptions(ctypeArg, packedArg, deprecatedArg, lazyArg, jstypeArg, weakArg, uninterpretedOptionArg)
      }

      override def encode(msg: FieldOptions, pbos: CodedOutputStream): Unit = {
        msg.ctype match {
          case Some(value) =>
            // The 0 is the varint wire type. This tag must precede the bare enum payload that
            // CType.codec.encode writes, because decode checks for VARINT on field 1.
            pbos.writeTag(1, 0)
            CType.codec.encode(value, pbos)
          case None =>
        }
        msg.packed match {
          case Some(value) =>
            pbos.writeBool(2, value)
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            pbos.writeBool(3, value)
          case None =>
        }
        msg.`lazy` match {
          case Some(value) =>
            pbos.writeBool(5, value)
          case None =>
        }
        msg.jstype match {
          case Some(value) =>
            // The same VARINT tag rule applies to field 6, so it has to be written before
            // JSType.codec.encode.
            pbos.writeTag(6, 0)
            JSType.codec.encode(value, pbos)
          case None =>
        }
        msg.weak match {
          case Some(value) =>
            pbos.writeBool(10, value)
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          pbos.writeTag(999, 2)
          UninterpretedOption.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: FieldOptions): Int = {
        var size = 0
        msg.ctype match {
          case Some(value) =>
            // Field 1's tag is one byte and the enum payload is one byte, so a set ctype adds 2.
            val sz = CodedOutputStream.computeTagSize(1) + CType.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.packed match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.`lazy` match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.jstype match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(6) + JSType.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.weak match {
          case Some(value) =>
            // Field 10 still fits a one-byte tag, because 10 << 3 is 80, which is below 128.
            val sz = CodedOutputStream.computeTagSize(10) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
          size += sz
        }
        size
      }
    }
  }

  case class OneofOptions(
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  object OneofOptions {
    object codec extends Codec[OneofOptions] {
      /**
       * Only field 999 is recognized here, so a message without it decodes to OneofOptions(Nil).
       */
      override val decode: CodedInputStream => OneofOptions = pbis => {
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        while (!pbis.isAtEnd()) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 999 => typ match {
              case LENGTH_DELIMITED =>
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException("uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ)
            }
            case _ =>
          }
        }
        OneofOptions(uninterpretedOptionArg)
      }

      /**
       * An empty uninterpretedOption writes nothing, and sizeOf then returns 0.
       */
      override def encode(msg: OneofOptions, pbos: CodedOutputStream): Unit = {
        for (value <- msg.uninterpretedOption) {
          pbos.writeTag(999, 2)
          UninterpretedOption.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: OneofOptions): Int = {
        var size = 0
        for (value <- msg.uninterpretedOption) {
          val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
          size += sz
        }
        size
      }
    }
  }
}
