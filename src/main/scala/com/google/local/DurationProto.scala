/*
 * Holds a time span as optional whole seconds and optional nanoseconds, together with its protobuf
 * codec. Both fields travel as varints. encode writes the fields that are present, sizeOf counts
 * the bytes encode would write, and decode reads tags until the input ends. Missing fields decode
 * as None, and nothing here limits nanos to a range or ties it to the sign of seconds.
 */
package com.google.local

object DurationProto extends _root_.scala.AnyRef {
  case class Duration(
    seconds: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None, 
    nanos: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None) extends scala.Product with scala.Serializable
  object Duration extends scala.Serializable {
    object codec extends io.buoyant.grpc.runtime.Codec[Duration] {
      override def encode(msg: Duration, pbos: com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
        msg.seconds match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => pbos.writeInt64(1, value)
        }
        msg.nanos match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => pbos.writeInt32(2, value)
        }
      }
      override def sizeOf(msg: Duration): _root_.scala.Int = {
        var __size = 0
        msg.seconds match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => {
            // Each present field costs one tag byte plus its varint, so seconds = 1 takes 1 + 1 =
            // 2 bytes.
            val sz = (com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeInt64SizeNoTag(value))
            __size +=  sz
          }
        }
        msg.nanos match {
          case _root_.scala.None => {}
          case _root_.scala.Some(value) => {
            // Negative int32 values are sign-extended to 64 bits as varints, so nanos = -1 takes 1
            // + 10 = 11 bytes.
            val sz = (com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value))
            __size +=  sz
          }
        }
        __size
      }
      override val decode: com.google.protobuf.CodedInputStream => Duration =
        (pbis: com.google.protobuf.CodedInputStream) => {
          var _seconds: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None
          var _nanos: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None
          // A repeated field number overwrites the earlier value. A non-varint wire type for
          // either field throws IllegalArgumentException, and other field numbers are skipped.
          while(!pbis.isAtEnd()) {
            val tag = pbis.readTag()
            val typ = com.google.protobuf.WireFormat.getTagWireType(tag)
            val num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)
            (num: @annotation.switch) match {
              case 1 => _seconds = _root_.scala.Option((typ: @annotation.switch) match {
                case com.google.protobuf.WireFormat.WIRETYPE_VARINT => pbis.readInt64()
                case t => throw new _root_.java.lang.IllegalArgumentException(s"seconds expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${t}")
              })
              case 2 => _nanos = _root_.scala.Option((typ: @annotation.switch) match {
                case com.google.protobuf.WireFormat.WIRETYPE_VARINT => pbis.readInt32()
                case t => throw new _root_.java.lang.IllegalArgumentException(s"nanos expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${t}")
              })
              case _ => pbis.skipField(tag)
            }
          }
          // Fields that never appeared stay None rather than becoming zero.
          Duration(
              _seconds
            , _nanos
          )
        }
      
    }
    
  }
  
}
