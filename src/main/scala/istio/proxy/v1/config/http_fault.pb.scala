/*
 * Encodes and decodes an HTTP fault-injection setting in protobuf wire format: an optional delay
 * and an optional abort. Each of these is a nested message with a percent, one choice from a
 * sealed trait, and a header name. Each of the three codec objects pairs a decode loop that reads
 * tags until the stream ends with an encode that writes present fields in field-number order, and
 * a sizeOf that adds up the bytes of those same fields. The outer codec hands nested messages to
 * Delay.codec and Abort.codec through their embedded forms, and Delay.codec hands its two delay
 * choices to the Duration codec. Decoding throws IllegalArgumentException on a wrong wire type or
 * a second oneof member, and skips unknown field numbers.
 */
package istio.proxy.v1.config

import io.buoyant.grpc.runtime.Codec
import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}

/**
 * Both parts default to None, so an empty stream decodes to HTTPFaultInjection(None, None), and
 * that value encodes to zero bytes.
 */
case class HTTPFaultInjection(delay: Option[HTTPFaultInjection.Delay] = None, abort: Option[HTTPFaultInjection.Abort] = None)
object HTTPFaultInjection {
  /**
   * At most one delay kind can be held, because httpDelayType is a single Option of the sealed
   * trait; percent is kept as a raw float with no range check here.
   */
  case class Delay(percent: Option[Float] = None, httpDelayType: Option[Delay.OneofHttpDelayType] = None, overrideHeaderName: Option[String] = None)
  object Delay {
    /**
     * Sealing lets the encode and sizeOf matches below cover both members without a default case;
     * a new member needs its own field number and a case in decode, encode and sizeOf.
     */
    sealed trait OneofHttpDelayType
    object OneofHttpDelayType {
      case class FixedDelay(value: com.google.local.DurationProto.Duration) extends OneofHttpDelayType
      case class ExponentialDelay(value: com.google.local.DurationProto.Duration) extends OneofHttpDelayType
    }

    /**
     * Wire layout: field 1 is percent, 2 is a fixed delay, 3 is an exponential delay, and 4 is the
     * header name.
     */
    object codec extends Codec[Delay] {
      override val decode = (pbis: CodedInputStream) => {
        // Each argument stays None unless its tag appears, so tags can arrive in any order and
        // absent fields decode as None.
        var percentArg: Option[Float] = None
        var httpDelayTypeArg: Option[OneofHttpDelayType] = None
        var overrideHeaderNameArg: Option[String] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          // The tag packs the field number and wire type; for example, tag 13 gives field 1 (13 >>
          // 3) with wire type 5 (13 & 7), which is FIXED32, the only type accepted for percent.
          val num = WireFormat.getTagFieldNumber(tag)
          (num: @annotation.switch) match {
            case 1 =>
              typ match {
                // A repeated percent just overwrites the earlier value, so the last one on the
                // wire wins.
                case WireFormat.WIRETYPE_FIXED32 => percentArg = Option(pbis.readFloat())
                case _ => throw new IllegalArgumentException(s"percent expected com.google.protobuf.WireFormat.WIRETYPE_FIXED32 got $typ")
              }

            case 2 =>
              typ match {
                // This guard makes the oneof first-come: once either delay kind is set, any later
                // field 2 or 3, even a repeat of the same kind, falls to the next case and throws.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED if httpDelayTypeArg.isEmpty =>
                  val v = com.google.local.DurationProto.Duration.codec.decodeEmbedded(pbis)
                  httpDelayTypeArg = Some(OneofHttpDelayType.FixedDelay(v))
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => throw new IllegalArgumentException("more than one field provided for httpDelayType")
                case _ => throw new IllegalArgumentException(s"fixed_delay expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }

            case 3 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED if httpDelayTypeArg.isEmpty =>
                  val v = com.google.local.DurationProto.Duration.codec.decodeEmbedded(pbis)
                  httpDelayTypeArg = Some(OneofHttpDelayType.ExponentialDelay(v))
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => throw new IllegalArgumentException("more than one field provided for httpDelayType")
                case _ => throw new IllegalArgumentException(s"exponential_delay expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }

            case 4 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => overrideHeaderNameArg = Option(pbis.readString())
                case _ => throw new IllegalArgumentException(s"overrideHeaderName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }

            // Skipping by the full tag lets the reader step over a field of any wire type, so an
            // unknown number such as 9 is dropped instead of failing the decode.
            case _ => pbis.skipField(tag) // unknown field
          }
        }

        // The message is built only after the loop ends, so a throw partway through yields no
        // partial Delay.
        Delay(percentArg, httpDelayTypeArg, overrideHeaderNameArg)
      }

      /**
       * Fields are written in number order 1 to 4, and None fields write nothing; sizeOf below
       * must count exactly these writes.
       */
      override def encode(msg: Delay, pbos: CodedOutputStream): Unit = {
        msg.percent match {
          case None =>
          case Some(value) =>
            pbos.writeFloat(1, value)
        }
        msg.httpDelayType match {
          case None =>
          case Some(h) =>
            h match {
              case OneofHttpDelayType.FixedDelay(value) =>
                // The tag is written by hand here because encodeEmbedded takes no field number.
                pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
                com.google.local.DurationProto.Duration.codec.encodeEmbedded(value, pbos)
              case OneofHttpDelayType.ExponentialDelay(value) =>
                pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
                com.google.local.DurationProto.Duration.codec.encodeEmbedded(value, pbos)
            }
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(value) =>
            pbos.writeString(4, value)
        }
      }

      /**
       * For example, Delay(Some(0.5f), None, Some("x-d")) counts 1 tag byte plus 4 float bytes for
       * percent, and 1 tag byte plus 1 length byte plus 3 characters for the header, which is 10
       * bytes.
       */
      override def sizeOf(msg: Delay): Int = {
        var size = 0
        msg.percent match {
          case None =>
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeFloatSizeNoTag(value)
            size += sz
        }
        msg.httpDelayType match {
          case None =>
          case Some(oneof) =>
            oneof match {
              case OneofHttpDelayType.FixedDelay(value) =>
                // computeTagSize counts only the tag; sizeOfEmbedded supplies the nested
                // duration's bytes, matching the writeTag and encodeEmbedded pair in encode.
                val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DurationProto.Duration.codec.sizeOfEmbedded(value)
                size += sz
              case OneofHttpDelayType.ExponentialDelay(value) =>
                val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DurationProto.Duration.codec.sizeOfEmbedded(value)
                size += sz
            }
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(4) + CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
        }
        size
      }

    }
  }

  /**
   * Like Delay, at most one error kind is held: a String for the gRPC or HTTP/2 kinds, or an Int
   * for the HTTP status.
   */
  case class Abort(percent: Option[Float] = None, errorType: Option[Abort.OneofErrorType] = None, overrideHeaderName: Option[String] = None)
  object Abort {
    sealed trait OneofErrorType
    object OneofErrorType {
      case class GrpcStatus(value: String) extends OneofErrorType
      case class Http2Error(value: String) extends OneofErrorType
      case class HttpStatus(value: Int) extends OneofErrorType
    }

    /**
     * Wire layout: field 1 is percent, 2 is the gRPC status, 3 is the HTTP/2 error, 4 is the HTTP
     * status as a varint, and 5 is the header name, one number higher than in Delay.
     */
    object codec extends Codec[Abort] {
      override val decode = (pbis: CodedInputStream) => {
        var percentArg: Option[Float] = None
        var errorTypeArg: Option[OneofErrorType] = None
        var overrideHeaderNameArg: Option[String] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          (num: @annotation.switch) match {
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_FIXED32 => percentArg = Option(pbis.readFloat())
                case _ => throw new IllegalArgumentException(s"percent expected com.google.protobuf.WireFormat.WIRETYPE_FIXED32 got $typ")
              }

            case 2 =>
              typ match {
                // As in Delay, any second errorType field throws, whichever member arrived first.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED if errorTypeArg.isEmpty =>
                  val v = pbis.readString()
                  errorTypeArg = Some(OneofErrorType.GrpcStatus(v))
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => throw new IllegalArgumentException("more than one field provided for errorType")
                case _ => throw new IllegalArgumentException(s"grpc_status expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }

            case 3 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED if errorTypeArg.isEmpty =>
                  val v = pbis.readString()
                  errorTypeArg = Some(OneofErrorType.Http2Error(v))
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => throw new IllegalArgumentException("more than one field provided for errorType")
                case _ => throw new IllegalArgumentException(s"http2_error expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }

            case 4 =>
              typ match {
                // The HTTP status is the only oneof member sent as a varint, so its duplicate
                // check is keyed on WIRETYPE_VARINT rather than LENGTH_DELIMITED.
                case WireFormat.WIRETYPE_VARINT if errorTypeArg.isEmpty =>
                  val v = pbis.readInt32()
                  errorTypeArg = Some(OneofErrorType.HttpStatus(v))
                case WireFormat.WIRETYPE_VARINT => throw new IllegalArgumentException("more than one field provided for errorType")
                case _ => throw new IllegalArgumentException(s"http_status expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }

            case 5 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => overrideHeaderNameArg = Option(pbis.readString())
                case _ => throw new IllegalArgumentException(s"overrideHeaderName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }

            case _ => pbis.skipField(tag) // unknown field
          }
        }

        Abort(percentArg, errorTypeArg, overrideHeaderNameArg)
      }

      override def encode(msg: Abort, pbos: CodedOutputStream): Unit = {
        msg.percent match {
          case None =>
          case Some(value) =>
            pbos.writeFloat(1, value)
        }
        msg.errorType match {
          case None =>
          case Some(h) =>
            h match {
              case OneofErrorType.GrpcStatus(value) =>
                pbos.writeString(2, value)
              case OneofErrorType.Http2Error(value) =>
                pbos.writeString(3, value)
              // writeInt32 writes the tag and the varint together; a negative status takes ten
              // varint bytes, and sizeOf counts it the same way through computeInt32SizeNoTag.
              case OneofErrorType.HttpStatus(value) =>
                pbos.writeInt32(4, value)
            }
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(value) =>
            pbos.writeString(5, value)
        }
      }

      /**
       * For example, Abort(None, Some(HttpStatus(503)), None) counts 1 tag byte plus 2 varint
       * bytes, because 503 exceeds 127, so 3 bytes in all.
       */
      override def sizeOf(msg: Abort): Int = {
        var size = 0
        msg.percent match {
          case None =>
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeFloatSizeNoTag(value)
            size += sz
        }
        msg.errorType match {
          case None =>
          case Some(oneof) =>
            oneof match {
              case OneofErrorType.GrpcStatus(value) =>
                val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(value)
                size += sz
              case OneofErrorType.Http2Error(value) =>
                val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeStringSizeNoTag(value)
                size += sz
              case OneofErrorType.HttpStatus(value) =>
                val sz = CodedOutputStream.computeTagSize(4) + CodedOutputStream.computeInt32SizeNoTag(value)
                size += sz
            }
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
        }
        size
      }

    }
  }

  /**
   * Field 1 carries the delay and field 2 the abort, both as nested messages.
   */
  object codec extends Codec[HTTPFaultInjection] {
    override val decode = (pbis: CodedInputStream) => {
      var delayArg: Option[Delay] = None
      var abortArg: Option[Abort] = None
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        (num: @annotation.switch) match {
          case 1 =>
            typ match {
              // A second delay field replaces the first one whole, with no merge of its fields.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => delayArg = Option(Delay.codec.decodeEmbedded(pbis))
              case _ => throw new IllegalArgumentException(s"delay expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }

          case 2 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => abortArg = Option(Abort.codec.decodeEmbedded(pbis))
              case _ => throw new IllegalArgumentException(s"abort expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }

          case _ => pbis.skipField(tag) // unknown field
        }
      }

      HTTPFaultInjection(delayArg, abortArg)
    }

    /**
     * The delay is written before the abort, and each gets its tag written by hand ahead of its
     * nested body.
     */
    override def encode(msg: HTTPFaultInjection, pbos: CodedOutputStream): Unit = {
      msg.delay match {
        case None =>
        case Some(value) =>
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Delay.codec.encodeEmbedded(value, pbos)
      }
      msg.abort match {
        case None =>
        case Some(value) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Abort.codec.encodeEmbedded(value, pbos)
      }
    }

    /**
     * The result is the tag bytes plus each nested message's embedded size, so it stays correct
     * only while Delay.codec and Abort.codec keep sizeOf in step with their encode methods.
     */
    override def sizeOf(msg: HTTPFaultInjection): Int = {
      var size = 0
      msg.delay match {
        case None =>
        case Some(value) =>
          val sz = CodedOutputStream.computeTagSize(1) + Delay.codec.sizeOfEmbedded(value)
          size += sz
      }
      msg.abort match {
        case None =>
        case Some(value) =>
          val sz = CodedOutputStream.computeTagSize(2) + Abort.codec.sizeOfEmbedded(value)
          size += sz
      }
      size
    }

  }
}
