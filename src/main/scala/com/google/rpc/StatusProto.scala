/*
 * Models the rpc Status message as a case class with an optional code, an optional message and a
 * repeated list of Any details, plus a protobuf codec written by hand. decode reads tag after tag
 * until the input ends and dispatches on the field number. It throws IllegalArgumentException when
 * a known field arrives with the wrong wire type and skips field numbers it does not know. encode
 * writes only the fields that are present, in field-number order. sizeOf follows the same
 * branches, so its total equals the number of bytes encode writes.
 */
package com.google.rpc

import com.google.local.AnyProto

object StatusProto {
  /**
   * Absent fields stay None and are not written; details keeps its entries in wire order.
   */
  case class Status(
    code: _root_.scala.Option[_root_.scala.Int] = None,
    message: _root_.scala.Option[_root_.scala.Predef.String] = None,
    details: _root_.scala.Seq[AnyProto.Any] = Nil
  )
  object Status {
    object codec extends _root_.io.buoyant.grpc.runtime.Codec[Status] {
      import _root_.com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}

      /**
       * The vars start at the case-class defaults, so fields missing from the input decode as None
       * or Nil. If code or message appears twice, the last one wins; details appends every
       * occurrence.
       */
      override val decode: CodedInputStream => Status = { pbis =>
        var __code: _root_.scala.Option[_root_.scala.Int] = None
        var __message: _root_.scala.Option[_root_.scala.Predef.String] = None
        var __details: _root_.scala.Seq[AnyProto.Any] = Nil
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          val _num__ = WireFormat.getTagFieldNumber(_tag__)
          _num__ match {
            case 1 =>
              _typ__ match {
                // Code is a varint-encoded int32; under protobuf's int32 rules a negative code
                // takes ten bytes on the wire.
                case WireFormat.WIRETYPE_VARINT => __code = _root_.scala.Option(pbis.readInt32())
                case t =>
                  throw new _root_.java.lang.IllegalArgumentException(s"code expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 2 =>
              _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => __message = _root_.scala.Option(pbis.readString())
                case t =>
                  throw new _root_.java.lang.IllegalArgumentException(s"message expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              }
            case 3 =>
              _typ__ match {
                // decodeEmbedded reads the nested Any after the tag, and appending keeps details
                // in the order they arrived.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => __details = __details :+ AnyProto.Any.codec.decodeEmbedded(pbis)
                case t =>
                  throw new _root_.java.lang.IllegalArgumentException(s"details expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              }
            // unknown fields are ignored
            case _ => pbis.skipField(_tag__)
          }
        }
        Status(
          code = __code,
          message = __message,
          details = __details
        )
      }

      /**
       * Writes fields 1, 2, 3 in order and skips None, which gives the same byte layout
       * protobuf-java produces for these fields.
       */
      override def encode(msg: Status, pbos: CodedOutputStream): Unit = {
        msg.code match {
          case Some(v) => pbos.writeInt32(1, v)
          case None =>
        }
        msg.message match {
          case Some(v) => pbos.writeString(2, v)
          case None =>
        }
        msg.details.foreach { v =>
          // The tag is written here and encodeEmbedded writes the rest; sizeOf counts the same
          // split as computeTagSize(3) plus sizeOfEmbedded.
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          AnyProto.Any.codec.encodeEmbedded(v, pbos)
        }
      }

      /**
       * Mirrors encode case by case. Example: Status(code = Some(0)) gives one tag byte plus one
       * varint byte, so a size of 2.
       */
      override def sizeOf(msg: Status): Int = {
        var __size = 0
        msg.code match {
          case Some(v) =>
            __size += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(v)
          case None =>
        }
        msg.message match {
          case Some(v) =>
            __size += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(v)
          case None =>
        }
        msg.details.foreach { v =>
          __size += CodedOutputStream.computeTagSize(3) + AnyProto.Any.codec.sizeOfEmbedded(v)
        }
        __size
      }
    }
  }
}
