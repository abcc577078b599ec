/*
 * Defines immutable Scala models of an L4 fault-injection setting, which holds an optional
 * throttle and an optional terminate part, together with a protobuf codec for each message that
 * converts it to and from the wire format. Each decode reads tags from a CodedInputStream until
 * the input ends, dispatches on field number, checks the wire type and fills local Option
 * variables, then builds the case class from them. Each encode writes only the fields that are
 * Some, in ascending field-number order, and each sizeOf counts the same bytes, so the two must
 * change together. The outer codec hands the nested parts to the Throttle and Terminate codecs,
 * which hand durations to the Duration codec.
 */
package istio.proxy.v1.config

import com.google.protobuf.{
  CodedInputStream,
  CodedOutputStream,
  WireFormat
}

/**
 * Both parts are optional: None means the field was absent on the wire, and encode then writes
 * nothing for it.
 */
case class L4FaultInjection(
  throttle: _root_.scala.Option[
    L4FaultInjection.Throttle
  ] = _root_.scala.None,
  terminate: _root_.scala.Option[
    L4FaultInjection.Terminate
  ] = _root_.scala.None) {}

object L4FaultInjection {

  /**
   * None and Some(0) are distinct here, because encode writes any Some, including a zero, so
   * explicitly sent zero values survive a decode and re-encode.
   */
  case class Throttle(
    percent: _root_.scala.Option[_root_.scala.Float] = _root_.scala.None,
    downstreamLimitBps: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None,
    upstreamLimitBps: _root_.scala.Option[_root_.scala.Long] = _root_.scala.None,
    throttleAfter: _root_.scala.Option[Throttle.OneofThrottleAfter] = _root_.scala.None,
    throttleForPeriod: _root_.scala.Option[com.google.local.DurationProto.Duration] = _root_.scala.None)

  object Throttle {

    object codec extends io.buoyant.grpc.runtime.Codec[Throttle] {

      /**
       * decode is a single shared function value, but its mutable state is local to each call, so
       * separate decodes do not see each other's fields.
       */
      override val decode: CodedInputStream => Throttle = {
        pbis =>
          var percentArg: _root_.scala.Option[_root_.scala.Float] =
            _root_.scala.None
          var downstreamLimitBpsArg: _root_.scala.Option[_root_.scala.Long] =
            _root_.scala.None
          var upstreamLimitBpsArg: _root_.scala.Option[_root_.scala.Long] =
            _root_.scala.None
          var throttleAfterArg
            : _root_.scala.Option[Throttle.OneofThrottleAfter] =
            _root_.scala.None
          var throttleForPeriodArg
            : _root_.scala.Option[com.google.local.DurationProto.Duration] =
            _root_.scala.None

          // Fields may arrive in any order and may repeat; for percent and both limits a later
          // occurrence overwrites the earlier one, so the last value wins.
          while (!pbis.isAtEnd) {
            // A tag packs the field number and wire type as (number << 3) | type; for example,
            // field 4 length-delimited is 34, which splits back into num 4 and typ 2.
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            val num = WireFormat.getTagFieldNumber(tag)
            (num: @annotation.switch) match {
              case 1 =>
                typ match {
                  case WireFormat.WIRETYPE_FIXED32 =>
                    // Option around a primitive read always gives Some, so presence is decided
                    // only by the tag having appeared.
                    percentArg = _root_.scala.Option(pbis.readFloat())
                  case _ =>
                    throw new IllegalArgumentException(
                      "percent expected com.google.protobuf.WireFormat.WIRETYPE_FIXED32 got " + typ
                    )
                }
              case 2 =>
                typ match {
                  case WireFormat.WIRETYPE_VARINT =>
                    // readInt64 reads a varint; a negative limit occupies ten bytes on the wire.
                    downstreamLimitBpsArg = _root_.scala.Option(pbis.readInt64())
                  case _ =>
                    throw new IllegalArgumentException(
                      "downstreamLimitBps expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ
                    )
                }
              case 3 =>
                typ match {
                  case WireFormat.WIRETYPE_VARINT =>
                    upstreamLimitBpsArg = _root_.scala.Option(pbis.readInt64())
                  case _ =>
                    throw new IllegalArgumentException(
                      "upstreamLimitBps expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ
                    )
                }
              case 4 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    // Fields 4 and 5 share the single throttleAfter slot: the first one seen is
                    // kept, and any later field 4 or 5, even a repeat of the same number, makes
                    // decode throw.
                    throttleAfterArg match {
                      case _root_.scala.None =>
                        val __v = com.google.local.DurationProto.Duration.codec
                          .decodeEmbedded(pbis)
                        throttleAfterArg = _root_.scala.Some(
                          Throttle.OneofThrottleAfter.ThrottleAfterPeriod(__v)
                        )
                      case _root_.scala.Some(_) =>
                        throw new IllegalArgumentException(
                          "more than one field provided for throttleAfter"
                        )
                    }

                  case _ =>
                    throw new IllegalArgumentException(
                      "throttle_after_period expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ
                    )
                }
              case 5 =>
                typ match {
                  case WireFormat.WIRETYPE_FIXED64 =>
                    throttleAfterArg match {
                      case _root_.scala.None =>
                        // A fixed64 field read as a double, so the byte threshold is held as a
                        // Double rather than an integer.
                        val __v = pbis.readDouble()
                        throttleAfterArg = _root_.scala.Some(
                          Throttle.OneofThrottleAfter.ThrottleAfterBytes(__v)
                        )
                      case _root_.scala.Some(_) =>
                        throw new IllegalArgumentException(
                          "more than one field provided for throttleAfter"
                        )
                    }

                  case _ =>
                    throw new IllegalArgumentException(
                      "throttle_after_bytes expected com.google.protobuf.WireFormat.WIRETYPE_FIXED64 got " + typ
                    )
                }
              case 6 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    // A repeated field 6 replaces the earlier duration instead of merging into it.
                    throttleForPeriodArg = _root_.scala.Option(
                      com.google.local.DurationProto.Duration.codec
                        .decodeEmbedded(pbis)
                    )
                  case _ =>
                    throw new IllegalArgumentException(
                      "throttleForPeriod expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ
                    )
                }
              // Unknown field numbers are skipped using the wire type in their tag, so extra
              // fields do not break decoding, whereas a known number with the wrong wire type
              // throws.
              case _ => pbis.skipField(tag)
            }
          }
          L4FaultInjection.Throttle(
            percent = percentArg,
            downstreamLimitBps = downstreamLimitBpsArg,
            upstreamLimitBps = upstreamLimitBpsArg,
            throttleAfter = throttleAfterArg,
            throttleForPeriod = throttleForPeriodArg
          )
      }

      /**
       * Field order on the wire does not matter to decode, which loops over tags, but writing in
       * number order keeps output stable for equal messages.
       */
      override def encode(msg: Throttle, pbos: CodedOutputStream): Unit = {
        msg.percent match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            pbos.writeFloat(1, __v)

        }
        msg.downstreamLimitBps match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            pbos.writeInt64(2, __v)

        }
        msg.upstreamLimitBps match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            pbos.writeInt64(3, __v)

        }
        // The match covers both cases of the sealed trait; a new alternative needs a branch here
        // and in sizeOf, and a decode case, or it would fail to match.
        msg.throttleAfter match {
          case _root_.scala.None => {}
          case _root_.scala.Some(
              Throttle.OneofThrottleAfter.ThrottleAfterPeriod(__v)
              ) =>
            // The tag is written here as length-delimited, and the Duration codec then writes the
            // body through encodeEmbedded; decode accepts field 4 only with this wire type.
            pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DurationProto.Duration.codec.encodeEmbedded(
              __v,
              pbos
            )
          case _root_.scala.Some(
              Throttle.OneofThrottleAfter.ThrottleAfterBytes(__v)
              ) =>
            pbos.writeDouble(5, __v)
        }
        msg.throttleForPeriod match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            pbos.writeTag(6, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DurationProto.Duration.codec
              .encodeEmbedded(__v, pbos)

        }
      }

      /**
       * Worked example: percent Some(50f) adds a 1-byte tag plus 4 bytes, giving 5, and
       * downstreamLimitBps Some(1000) adds 1 plus a 2-byte varint, giving 3, so the size is 8 if
       * the rest are None. This must match encode byte for byte.
       */
      override def sizeOf(msg: Throttle): Int = {
        var size = 0
        msg.percent match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            val __s: Int =
              CodedOutputStream.computeTagSize(1) +
                CodedOutputStream.computeFloatSizeNoTag(__v)
            size += __s
        }
        msg.downstreamLimitBps match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            val __s: Int =
              CodedOutputStream.computeTagSize(2) +
                CodedOutputStream.computeInt64SizeNoTag(__v)
            size += __s
        }
        msg.upstreamLimitBps match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            val __s: Int =
              CodedOutputStream.computeTagSize(3) +
                CodedOutputStream.computeInt64SizeNoTag(__v)
            size += __s
        }
        msg.throttleAfter match {
          case _root_.scala.None => {}
          case _root_.scala.Some(
              Throttle.OneofThrottleAfter.ThrottleAfterPeriod(__v)
              ) =>
            val __s
              : Int = CodedOutputStream.computeTagSize(4) + com.google.local.DurationProto.Duration.codec
                .sizeOfEmbedded(__v)
            size += __s
          case _root_.scala.Some(
              Throttle.OneofThrottleAfter.ThrottleAfterBytes(__v)
              ) =>
            val __s: Int =
              // A 1-byte tag plus an 8-byte double gives 9.
              CodedOutputStream.computeTagSize(5) +
                CodedOutputStream.computeDoubleSizeNoTag(__v)
            size += __s
        }
        msg.throttleForPeriod match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            val __s: Int =
              CodedOutputStream.computeTagSize(6) + com.google.local.DurationProto.Duration.codec
                .sizeOfEmbedded(__v)
            size += __s
        }
        size
      }
    }
    /**
     * Holds exactly one throttle-after alternative, either a period or a byte count; the absence
     * of both is expressed by None on the enclosing Option.
     */
    sealed trait OneofThrottleAfter
    object OneofThrottleAfter {
      case class ThrottleAfterPeriod(
        value: com.google.local.DurationProto.Duration)
          extends OneofThrottleAfter
      case class ThrottleAfterBytes(value: _root_.scala.Double)
          extends OneofThrottleAfter
    }
  }

  /**
   * Both fields are optional, and a None field is neither written nor counted by the codec below.
   */
  case class Terminate(
    percent: _root_.scala.Option[_root_.scala.Float] = _root_.scala.None,
    terminateAfterPeriod: _root_.scala.Option[
      com.google.local.DurationProto.Duration
    ] = _root_.scala.None)

  object Terminate {

    object codec extends io.buoyant.grpc.runtime.Codec[Terminate] {

      /**
       * Uses the same tag loop as the Throttle decode, with two known fields: repeats overwrite,
       * unknown numbers are skipped and a wrong wire type throws.
       */
      override val decode: CodedInputStream => Terminate = { pbis =>
        var percentArg: _root_.scala.Option[_root_.scala.Float] =
          _root_.scala.None
        var terminateAfterPeriodArg
          : _root_.scala.Option[com.google.local.DurationProto.Duration] =
          _root_.scala.None

        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          (num: @annotation.switch) match {
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_FIXED32 =>
                  percentArg = _root_.scala.Option(pbis.readFloat())
                case _ =>
                  throw new IllegalArgumentException(
                    "percent expected com.google.protobuf.WireFormat.WIRETYPE_FIXED32 got " + typ
                  )
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  terminateAfterPeriodArg = _root_.scala.Option(
                    com.google.local.DurationProto.Duration.codec
                      .decodeEmbedded(pbis)
                  )
                case _ =>
                  throw new IllegalArgumentException(
                    "terminateAfterPeriod expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ
                  )
              }
            case _ => pbis.skipField(tag)
          }
        }
        L4FaultInjection.Terminate(
          percent = percentArg,
          terminateAfterPeriod = terminateAfterPeriodArg
        )
      }

      /**
       * Writes percent as a fixed32 float, then the duration as a length-delimited field 2,
       * mirroring the wire types that decode checks.
       */
      override def encode(msg: Terminate, pbos: CodedOutputStream): Unit = {
        msg.percent match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            pbos.writeFloat(1, __v)

        }
        msg.terminateAfterPeriod match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DurationProto.Duration.codec
              .encodeEmbedded(__v, pbos)

        }
      }

      /**
       * With only percent set the size is 5 (a 1-byte tag plus 4 bytes); the duration adds a
       * 1-byte tag plus whatever sizeOfEmbedded reports for it.
       */
      override def sizeOf(msg: Terminate): Int = {
        var size = 0
        msg.percent match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            val __s: Int =
              CodedOutputStream.computeTagSize(1) +
                CodedOutputStream.computeFloatSizeNoTag(__v)
            size += __s
        }
        msg.terminateAfterPeriod match {
          case _root_.scala.None => {}
          case _root_.scala.Some(__v) =>
            val __s: Int =
              CodedOutputStream.computeTagSize(2) + com.google.local.DurationProto.Duration.codec
                .sizeOfEmbedded(__v)
            size += __s
        }
        size
      }
    }
  }

  /**
   * This is the entry point for a whole L4FaultInjection message; nested parts are decoded,
   * encoded and sized entirely by their own codecs.
   */
  object codec extends io.buoyant.grpc.runtime.Codec[L4FaultInjection] {

    override val decode: CodedInputStream => L4FaultInjection = { pbis =>
      var throttleArg
        : _root_.scala.Option[L4FaultInjection.Throttle] = _root_.scala.None
      var terminateArg
        : _root_.scala.Option[L4FaultInjection.Terminate] = _root_.scala.None

      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        (num: @annotation.switch) match {
          case 1 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // A second field 1 replaces the previously decoded Throttle as a whole, rather
                // than merging it field by field.
                throttleArg = _root_.scala.Option(
                  L4FaultInjection.Throttle.codec.decodeEmbedded(pbis)
                )
              case _ =>
                throw new IllegalArgumentException(
                  "throttle expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ
                )
            }
          case 2 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                terminateArg = _root_.scala.Option(
                  L4FaultInjection.Terminate.codec.decodeEmbedded(pbis)
                )
              case _ =>
                throw new IllegalArgumentException(
                  "terminate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ
                )
            }
          case _ => pbis.skipField(tag)
        }
      }
      // Missing parts stay None, so empty input yields L4FaultInjection(None, None).
      L4FaultInjection(throttle = throttleArg, terminate = terminateArg)
    }

    /**
     * Each nested part is written as a tag followed by the body from the nested codec's
     * encodeEmbedded, matching the length-delimited type that decode requires.
     */
    override def encode(msg: L4FaultInjection, pbos: CodedOutputStream): Unit = {
      msg.throttle match {
        case _root_.scala.None => {}
        case _root_.scala.Some(__v) =>
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          L4FaultInjection.Throttle.codec.encodeEmbedded(__v, pbos)

      }
      msg.terminate match {
        case _root_.scala.None => {}
        case _root_.scala.Some(__v) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          L4FaultInjection.Terminate.codec.encodeEmbedded(__v, pbos)

      }
    }

    /**
     * Each present part adds a 1-byte tag plus the nested codec's sizeOfEmbedded, and that figure
     * must agree with what encodeEmbedded actually writes.
     */
    override def sizeOf(msg: L4FaultInjection): Int = {
      var size = 0
      msg.throttle match {
        case _root_.scala.None => {}
        case _root_.scala.Some(__v) =>
          val __s: Int =
            CodedOutputStream.computeTagSize(1) + L4FaultInjection.Throttle.codec
              .sizeOfEmbedded(__v)
          size += __s
      }
      msg.terminate match {
        case _root_.scala.None => {}
        case _root_.scala.Some(__v) =>
          val __s: Int =
            CodedOutputStream.computeTagSize(2) + L4FaultInjection.Terminate.codec
              .sizeOfEmbedded(__v)
          size += __s
      }
      size
    }
  }
}
