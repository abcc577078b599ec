/*
 * Holds a message with an optional type-URL string and an optional byte payload, together with its
 * protobuf codec. encode writes each present field under its field number, sizeOf adds up the same
 * bytes without writing them, and decode reads tags until the input ends to rebuild the case
 * class. Absent fields are written as nothing and come back as None.
 */
package com.google.local

object AnyProto extends _root_.scala.AnyRef {
  /**
   * Both fields default to None, so Any() is an empty message that encodes to zero bytes.
   */
  case class Any(
    typeUrl: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None, 
    value: _root_.scala.Option[com.twitter.io.Buf] = _root_.scala.None) extends scala.Product with scala.Serializable
  object Any extends scala.Serializable {
    object codec extends io.buoyant.grpc.runtime.Codec[Any] {
      override def encode(msg: Any, pbos: com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
        msg.typeUrl match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => pbos.writeString(1, value)
        }
        msg.value match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => {
            // The Buf is turned into a ByteBuffer and sliced, so only the bytes from its position
            // to its limit are written as the length-delimited field 2.
            val bb: java.nio.ByteBuffer = com.twitter.io.Buf.ByteBuffer.Owned.extract(value)
            pbos.writeByteBuffer(2, bb.slice())
          }
        }
      }
      override def sizeOf(msg: Any): _root_.scala.Int = {
        var __size = 0
        msg.typeUrl match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => {
            val sz = (com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value))
            __size +=  sz
          }
        }
        msg.value match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => {
            // A length-delimited field costs its tag, then a varint of the byte count, then the
            // bytes themselves. For example, a 200-byte value costs 1 + 2 + 200 = 203 bytes.
            val sz = (com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value.length) + value.length)
            __size +=  sz
          }
        }
        __size
      }
      override val decode: com.google.protobuf.CodedInputStream => Any =
        (pbis: com.google.protobuf.CodedInputStream) => {
          var _typeUrl: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None
          var _value: _root_.scala.Option[com.twitter.io.Buf] = _root_.scala.None
          // If a field appears twice, the last value wins. A known field number with any other
          // wire type throws IllegalArgumentException, and unknown field numbers are skipped and
          // not kept.
          while(!pbis.isAtEnd()) {
            val tag = pbis.readTag()
            val typ = com.google.protobuf.WireFormat.getTagWireType(tag)
            val num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)
            (num: @annotation.switch) match {
              case 1 => _typeUrl = _root_.scala.Option((typ: @annotation.switch) match {
                case com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED => pbis.readString()
                case t => throw new _root_.java.lang.IllegalArgumentException(s"typeUrl expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${t}")
              })
              case 2 => _value = _root_.scala.Option((typ: @annotation.switch) match {
                case com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED => com.twitter.io.Buf.ByteBuffer.Owned(pbis.readByteBuffer())
                case t => throw new _root_.java.lang.IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${t}")
              })
              case _ => pbis.skipField(tag)
            }
          }
          Any(
              _typeUrl
            , _value
          )
        }
      
    }
    
  }
  
}
