/*
 * Defines a Timestamp message with optional seconds and nanos and a protobuf wire codec for it.
 * decode reads tagged fields until the input is exhausted. encode writes only the fields that are
 * present. sizeOf mirrors encode field by field, so the byte count it returns matches what encode
 * writes.
 */
package com.google.local

object TimestampProto {
  case class Timestamp(
    seconds: _root_.scala.Option[_root_.scala.Long] = None,
    nanos: _root_.scala.Option[_root_.scala.Int] = None
  )
  object Timestamp {
    object codec extends _root_.io.buoyant.grpc.runtime.Codec[Timestamp] {
      import _root_.com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}

      override val decode: CodedInputStream => Timestamp = { pbis =>
        var __seconds: _root_.scala.Option[_root_.scala.Long] = None
        var __nanos: _root_.scala.Option[_root_.scala.Int] = None
        // Fields may arrive in any order or repeat; a later occurrence of the same field number
        // overwrites the earlier value, so the last one wins.
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          val _num__ = WireFormat.getTagFieldNumber(_tag__)
          _num__ match {
            case 1 =>
              _typ__ match {
                case WireFormat.WIRETYPE_VARINT => __seconds = _root_.scala.Option(pbis.readInt64())
                case t =>
                  // A field 1 with a non-varint wire type aborts decoding of the whole message
                  // with this exception rather than being skipped.
                  throw new _root_.java.lang.IllegalArgumentException(s"seconds expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 2 =>
              _typ__ match {
                case WireFormat.WIRETYPE_VARINT => __nanos = _root_.scala.Option(pbis.readInt32())
                case t =>
                  throw new _root_.java.lang.IllegalArgumentException(s"nanos expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            // unknown fields are ignored
            case _ => pbis.skipField(_tag__)
          }
        }
        Timestamp(
          seconds = __seconds,
          nanos = __nanos
        )
      }

      /**
       * Absent fields write nothing, so None decodes back as None; e.g. Timestamp(Some(5), None)
       * writes only tag 1 followed by varint 5.
       */
      override def encode(msg: Timestamp, pbos: CodedOutputStream): Unit = {
        msg.seconds match {
          case Some(v) => pbos.writeInt64(1, v)
          case None =>
        }
        msg.nanos match {
          case Some(v) => pbos.writeInt32(2, v)
          case None =>
        }
      }

      override def sizeOf(msg: Timestamp): Int = {
        var __size = 0
        msg.seconds match {
          case Some(v) =>
            // E.g. seconds = 5 costs 1 tag byte plus 1 varint byte, 2 in total; a negative value
            // always takes a 10-byte varint.
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + _root_.com.google.protobuf.CodedOutputStream.computeInt64SizeNoTag(v)
          case None =>
        }
        msg.nanos match {
          case Some(v) =>
            // writeInt32 sign-extends negatives, so a negative nanos also costs 10 varint bytes
            // plus the tag.
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(v)
          case None =>
        }
        __size
      }
    }
  }
}
