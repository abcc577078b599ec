/*
 * Models route-rule configuration as immutable Scala case classes: a rule, its match conditions,
 * weighted destinations, subnet lists, redirect and rewrite targets, string matches, and timeout
 * and retry policies. Each companion object holds a Codec that turns its case class into protobuf
 * wire bytes and back. Each decode loops over tags until the input ends, dispatches on the field
 * number, checks the wire type, keeps values in local vars and builds the case class once at the
 * end, passing nested messages to the nested type's codec. Each encode writes only the fields that
 * are present, in field-number order, and each sizeOf adds up the bytes of those same writes, so
 * the two must change together. Map fields travel as repeated key/value entry messages, and oneof
 * groups become sealed traits with one case class per alternative.
 */
package istio.proxy.v1.config

import _root_.com.google.local.{AnyProto, DurationProto}
import _root_.com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import _root_.io.buoyant.grpc.runtime.Codec

/**
 * Top-level rule message. Each Option is None when its field was absent on the wire, and route is
 * Nil when no route entries arrived. `match` is backquoted only because match is a Scala keyword.
 * Field numbers run 1 to 10 in declaration order, and the codec below depends on that numbering.
 */
case class RouteRule(
  destination: _root_.scala.Option[String] = None,
  precedence: _root_.scala.Option[Int] = None,
  `match`: _root_.scala.Option[MatchCondition] = None,
  route: Seq[DestinationWeight] = Nil,
  redirect: _root_.scala.Option[HTTPRedirect] = None,
  rewrite: _root_.scala.Option[HTTPRewrite] = None,
  httpReqTimeout: _root_.scala.Option[HTTPTimeout] = None,
  httpReqRetries: _root_.scala.Option[HTTPRetry] = None,
  httpFault: _root_.scala.Option[HTTPFaultInjection] = None,
  l4Fault: _root_.scala.Option[L4FaultInjection] = None
)
object RouteRule {
  /**
   * Codec for RouteRule. decode is a function value, while encode and sizeOf are methods; encode
   * relies on sizeOf-compatible output, because nested messages are sized through sizeOfEmbedded
   * before they are written.
   */
  object codec extends Codec[RouteRule] {
    /**
     * Builds the rule by overwriting one local var per field as tags arrive, then constructs the
     * case class once. An empty input never enters the loop and yields RouteRule() with every
     * field at its default.
     */
    override val decode: CodedInputStream => RouteRule = {
      pbis =>
        var __destination: _root_.scala.Option[String] = None
        var __precedence: _root_.scala.Option[Int] = None
        var __match: _root_.scala.Option[MatchCondition] = None
        var __route: Seq[DestinationWeight] = Nil
        var __redirect: _root_.scala.Option[HTTPRedirect] = None
        var __rewrite: _root_.scala.Option[HTTPRewrite] = None
        var __httpReqTimeout: _root_.scala.Option[HTTPTimeout] = None
        var __httpReqRetries: _root_.scala.Option[HTTPRetry] = None
        var __httpFault: _root_.scala.Option[HTTPFaultInjection] = None
        var __l4Fault: _root_.scala.Option[L4FaultInjection] = None
        // Each pass consumes exactly one field, either by reading it or by skipping it, so the
        // loop always moves forward through the stream until isAtEnd reports true.
        while (!pbis.isAtEnd) {
          // A protobuf tag packs the field number above the low three bits and the wire type in
          // those bits. For example, tag byte 0x0A splits into field 1 with wire type 2
          // (length-delimited), and 0x10 splits into field 2 with wire type 0 (varint).
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // A repeated field 1 is not an error: each occurrence overwrites the last, so
                // destination "a" followed by destination "b" decodes as Some("b").
                __destination = Option(pbis.readString())
              case other =>
                // A known field number with the wrong wire type aborts the whole decode with
                // IllegalArgumentException, whose message names the field. No partial RouteRule is
                // returned.
                throw new IllegalArgumentException(s"destination expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_VARINT =>
                // readInt32 reads a varint and truncates it to Int. A negative precedence arrives
                // as a ten-byte varint and comes back negative.
                __precedence = Option(pbis.readInt32())
              case other =>
                throw new IllegalArgumentException(s"precedence expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $other")
            }
            case 3 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // A second field-3 occurrence replaces the earlier MatchCondition outright. The
                // two are not merged field by field.
                __match = Option(MatchCondition.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"match expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 4 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Unlike the singular fields, each field-4 occurrence adds one more
                // DestinationWeight at the end, so route keeps wire order and keeps duplicates.
                __route = __route :+ DestinationWeight.codec.decodeEmbedded(pbis)
              case other =>
                throw new IllegalArgumentException(s"route expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 5 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __redirect = Option(HTTPRedirect.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"redirect expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 6 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __rewrite = Option(HTTPRewrite.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"rewrite expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 7 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __httpReqTimeout = Option(HTTPTimeout.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"httpReqTimeout expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 8 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __httpReqRetries = Option(HTTPRetry.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"httpReqRetries expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 9 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __httpFault = Option(HTTPFaultInjection.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"httpFault expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 10 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __l4Fault = Option(L4FaultInjection.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"l4Fault expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            // Unknown field numbers are skipped according to the tag's wire type. They leave no
            // trace in the result, so a decode followed by an encode drops them.
            case _ => pbis.skipField(_tag__)
          }
        }
        RouteRule(
          destination = __destination,
          precedence = __precedence,
          `match` = __match,
          route = __route,
          redirect = __redirect,
          rewrite = __rewrite,
          httpReqTimeout = __httpReqTimeout,
          httpReqRetries = __httpReqRetries,
          httpFault = __httpFault,
          l4Fault = __l4Fault
        )
    }
    /**
     * Writes the present fields in field-number order 1 to 10. None and empty collections write
     * nothing, but Some of a default value is still written. For example, precedence Some(0) emits
     * a tag byte plus a single 0 byte, and it decodes back as Some(0), not None.
     */
    override def encode(msg: RouteRule, pbos: CodedOutputStream): Unit = {
      msg.destination match {
        case None =>
        // writeString emits the tag, a varint byte length and the UTF-8 bytes, which is the
        // length-delimited form that decode checks for on field 1.
        case Some(v) => pbos.writeString(1, v)
      }
      msg.precedence match {
        case None =>
        case Some(v) => pbos.writeInt32(2, v)
      }
      msg.`match` match {
        case None =>
        case Some(v) =>
          // The tag has to be written before encodeEmbedded, because decode reads the tag first
          // and only then hands the stream to decodeEmbedded.
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          MatchCondition.codec.encodeEmbedded(v, pbos)
      }
      // One tag and one embedded message per element, in Seq order. An empty route writes no bytes
      // for field 4.
      val routeIter = msg.route.iterator
      while (routeIter.hasNext) {
        val v = routeIter.next()
        pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        DestinationWeight.codec.encodeEmbedded(v, pbos)
      }
      msg.redirect match {
        case None =>
        case Some(v) =>
          pbos.writeTag(5, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          HTTPRedirect.codec.encodeEmbedded(v, pbos)
      }
      msg.rewrite match {
        case None =>
        case Some(v) =>
          pbos.writeTag(6, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          HTTPRewrite.codec.encodeEmbedded(v, pbos)
      }
      msg.httpReqTimeout match {
        case None =>
        case Some(v) =>
          pbos.writeTag(7, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          HTTPTimeout.codec.encodeEmbedded(v, pbos)
      }
      msg.httpReqRetries match {
        case None =>
        case Some(v) =>
          pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          HTTPRetry.codec.encodeEmbedded(v, pbos)
      }
      msg.httpFault match {
        case None =>
        case Some(v) =>
          pbos.writeTag(9, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          HTTPFaultInjection.codec.encodeEmbedded(v, pbos)
      }
      msg.l4Fault match {
        case None =>
        case Some(v) =>
          pbos.writeTag(10, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          L4FaultInjection.codec.encodeEmbedded(v, pbos)
      }
    }
    /**
     * Mirrors encode branch for branch, with the same tag numbers. A field added to or removed
     * from encode without the same change here makes the two disagree. Worked example: destination
     * Some("abc") and precedence Some(1) give (1 tag + 1 length + 3 bytes) + (1 tag + 1 varint) =
     * 7.
     */
    override def sizeOf(msg: RouteRule): Int = {
      var __s: Int = 0
      msg.destination match {
        case None =>
        case Some(__item) =>
          // computeTagSize is one byte for field numbers 1 to 15. The string size counts the
          // length prefix plus UTF-8 bytes, so "é" costs 1 + 2 = 3 bytes before the tag.
          __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      msg.precedence match {
        case None =>
        case Some(__item) =>
          // computeInt32SizeNoTag charges ten bytes for any negative value, so precedence Some(-1)
          // adds 1 + 10 = 11, matching what writeInt32 emits.
          __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeInt32SizeNoTag(__item)
      }
      msg.`match` match {
        case None =>
        case Some(__item) =>
          // Pairs with the writeTag plus encodeEmbedded call in encode: one tag byte plus whatever
          // sizeOfEmbedded reports for the nested match.
          __s += CodedOutputStream.computeTagSize(3) + MatchCondition.codec.sizeOfEmbedded(__item)
      }
      val routeIter = msg.route.iterator
      while (routeIter.hasNext) {
        val __item = routeIter.next()
        // Each route element carries its own tag, so three destinations add three tag bytes in
        // addition to their embedded sizes.
        __s += CodedOutputStream.computeTagSize(4) + DestinationWeight.codec.sizeOfEmbedded(__item)
      }
      msg.redirect match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(5) + HTTPRedirect.codec.sizeOfEmbedded(__item)
      }
      msg.rewrite match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(6) + HTTPRewrite.codec.sizeOfEmbedded(__item)
      }
      msg.httpReqTimeout match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(7) + HTTPTimeout.codec.sizeOfEmbedded(__item)
      }
      msg.httpReqRetries match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(8) + HTTPRetry.codec.sizeOfEmbedded(__item)
      }
      msg.httpFault match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(9) + HTTPFaultInjection.codec.sizeOfEmbedded(__item)
      }
      msg.l4Fault match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(10) + L4FaultInjection.codec.sizeOfEmbedded(__item)
      }
      // The total covers only present fields, so an all-default RouteRule sizes to 0, which
      // matches encode writing nothing for it.
      __s
    }
  }
}
/**
 * Match criteria for a rule. sourceTags maps tag names to values, httpHeaders maps header names to
 * StringMatch conditions, and tcp and udp share the L4MatchAttributes shape. On the wire, both
 * maps are repeated entry messages under fields 2 and 5.
 */
case class MatchCondition(
  source: _root_.scala.Option[String] = None,
  sourceTags: _root_.scala.collection.immutable.Map[String, String] = Map(),
  tcp: _root_.scala.Option[L4MatchAttributes] = None,
  udp: _root_.scala.Option[L4MatchAttributes] = None,
  httpHeaders: _root_.scala.collection.immutable.Map[String, StringMatch] = Map()
)
object MatchCondition {
  /**
   * Wire form of one sourceTags pair. Both parts are Options so that decode can represent an entry
   * missing its key or its value; MatchCondition's decode then decides whether to keep the entry.
   */
  case class SourceTagsEntry(
    key: _root_.scala.Option[String] = None,
    value: _root_.scala.Option[String] = None
  )
  object SourceTagsEntry {
    object codec extends Codec[SourceTagsEntry] {
      /**
       * Reads key as field 1 and value as field 2. If either field repeats, the last occurrence
       * wins.
       */
      override val decode: CodedInputStream => SourceTagsEntry = {
        pbis =>
          var __key: _root_.scala.Option[String] = None
          var __value: _root_.scala.Option[String] = None
          while (!pbis.isAtEnd) {
            val _tag__ = pbis.readTag()
            val _typ__ = WireFormat.getTagWireType(_tag__)
            WireFormat.getTagFieldNumber(_tag__) match {
              case 1 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __key = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case 2 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __value = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case _ => pbis.skipField(_tag__)
            }
          }
          SourceTagsEntry(
            key = __key,
            value = __value
          )
      }
      /**
       * Writes key then value. When MatchCondition builds these entries itself, both are always
       * Some, so both fields are always written.
       */
      override def encode(msg: SourceTagsEntry, pbos: CodedOutputStream): Unit = {
        msg.key match {
          case None =>
          case Some(v) => pbos.writeString(1, v)
        }
        msg.value match {
          case None =>
          case Some(v) => pbos.writeString(2, v)
        }
      }
      /**
       * Worked example: key "a" and value "b" each cost 1 tag + 1 length + 1 byte, giving 6.
       */
      override def sizeOf(msg: SourceTagsEntry): Int = {
        var __s: Int = 0
        msg.key match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        msg.value match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        __s
      }
    }
  }
  /**
   * Wire form of one httpHeaders pair. The key is a header name string and the value is a nested
   * StringMatch message rather than a plain string.
   */
  case class HttpHeadersEntry(
    key: _root_.scala.Option[String] = None,
    value: _root_.scala.Option[StringMatch] = None
  )
  object HttpHeadersEntry {
    object codec extends Codec[HttpHeadersEntry] {
      /**
       * Same shape as the SourceTagsEntry decode, except that field 2 is handed to the StringMatch
       * codec as an embedded message.
       */
      override val decode: CodedInputStream => HttpHeadersEntry = {
        pbis =>
          var __key: _root_.scala.Option[String] = None
          var __value: _root_.scala.Option[StringMatch] = None
          while (!pbis.isAtEnd) {
            val _tag__ = pbis.readTag()
            val _typ__ = WireFormat.getTagWireType(_tag__)
            WireFormat.getTagFieldNumber(_tag__) match {
              case 1 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __key = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case 2 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // A repeated field 2 replaces the earlier StringMatch; the two are not merged.
                  __value = Option(StringMatch.codec.decodeEmbedded(pbis))
                case other =>
                  throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case _ => pbis.skipField(_tag__)
            }
          }
          HttpHeadersEntry(
            key = __key,
            value = __value
          )
      }
      /**
       * The key is written as a plain string field, and the value as a tag followed by the
       * embedded StringMatch, matching the two branches of decode.
       */
      override def encode(msg: HttpHeadersEntry, pbos: CodedOutputStream): Unit = {
        msg.key match {
          case None =>
          case Some(v) => pbos.writeString(1, v)
        }
        msg.value match {
          case None =>
          case Some(v) =>
            pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            StringMatch.codec.encodeEmbedded(v, pbos)
        }
      }
      /**
       * Adds the key's string size and the value's tag plus embedded size. Either part adds
       * nothing when it is None.
       */
      override def sizeOf(msg: HttpHeadersEntry): Int = {
        var __s: Int = 0
        msg.key match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        msg.value match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(2) + StringMatch.codec.sizeOfEmbedded(__item)
        }
        __s
      }
    }
  }
  /**
   * Codec for MatchCondition. The two map fields go through the entry codecs above, and the other
   * fields are handled as in RouteRule.
   */
  object codec extends Codec[MatchCondition] {
    override val decode: CodedInputStream => MatchCondition = {
      pbis =>
        var __source: _root_.scala.Option[String] = None
        // Starts empty. Each field-2 occurrence adds at most one pair, so the map grows entry by
        // entry as the stream is read.
        var __sourceTags: _root_.scala.collection.immutable.Map[String, String] = Map()
        var __tcp: _root_.scala.Option[L4MatchAttributes] = None
        var __udp: _root_.scala.Option[L4MatchAttributes] = None
        var __httpHeaders: _root_.scala.collection.immutable.Map[String, StringMatch] = Map()
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __source = Option(pbis.readString())
              case other =>
                throw new IllegalArgumentException(s"source expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              // unapply turns the decoded entry into an Option of its (key, value) tuple, and the
              // flatMap keeps a pair only when both are Some. Adding a key that is already present
              // replaces its value, so (env, prod) followed by (env, dev) leaves env -> dev.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // entries without both a key and a value are dropped
                __sourceTags = __sourceTags ++ SourceTagsEntry.unapply(SourceTagsEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case other =>
                throw new IllegalArgumentException(s"sourceTags expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 3 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __tcp = Option(L4MatchAttributes.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"tcp expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 4 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __udp = Option(L4MatchAttributes.codec.decodeEmbedded(pbis))
              case other =>
                throw new IllegalArgumentException(s"udp expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 5 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Header entries follow the same rule: a pair is kept only when both the header
                // name and its StringMatch were present, and a later entry with the same header
                // name replaces the earlier one.
                __httpHeaders = __httpHeaders ++ HttpHeadersEntry.unapply(HttpHeadersEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case other =>
                throw new IllegalArgumentException(s"httpHeaders expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        MatchCondition(
          source = __source,
          sourceTags = __sourceTags,
          tcp = __tcp,
          udp = __udp,
          httpHeaders = __httpHeaders
        )
    }
    /**
     * Writes fields 1 to 5 in order. The maps are re-expanded into one entry message per pair,
     * using the entry types' codecs.
     */
    override def encode(msg: MatchCondition, pbos: CodedOutputStream): Unit = {
      msg.source match {
        case None =>
        case Some(v) => pbos.writeString(1, v)
      }
      // Every pair is wrapped with Some key and Some value, so encoded entries always carry both
      // fields. Entries come out in the Map's own iteration order, which need not match the order
      // in which they were decoded.
      val sourceTagsIter = msg.sourceTags.iterator
      while (sourceTagsIter.hasNext) {
        val _v = sourceTagsIter.next()
        pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        SourceTagsEntry.codec.encodeEmbedded(SourceTagsEntry(Some(_v._1), Some(_v._2)), pbos)
      }
      msg.tcp match {
        case None =>
        case Some(v) =>
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          L4MatchAttributes.codec.encodeEmbedded(v, pbos)
      }
      msg.udp match {
        case None =>
        case Some(v) =>
          pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          L4MatchAttributes.codec.encodeEmbedded(v, pbos)
      }
      // Same expansion for headers: each pair becomes an HttpHeadersEntry with both fields set,
      // written under tag 5.
      val httpHeadersIter = msg.httpHeaders.iterator
      while (httpHeadersIter.hasNext) {
        val _v = httpHeadersIter.next()
        pbos.writeTag(5, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        HttpHeadersEntry.codec.encodeEmbedded(HttpHeadersEntry(Some(_v._1), Some(_v._2)), pbos)
      }
    }
    /**
     * Must build exactly the same entry wrappers that encode builds, so that the embedded sizes
     * match the bytes actually written.
     */
    override def sizeOf(msg: MatchCondition): Int = {
      var __s: Int = 0
      msg.source match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      val sourceTagsIter = msg.sourceTags.iterator
      while (sourceTagsIter.hasNext) {
        val __item = sourceTagsIter.next()
        // Worked example: the pair ("a", "b") becomes a 6-byte entry, so this adds 1 tag byte plus
        // sizeOfEmbedded for that 6-byte entry.
        __s += CodedOutputStream.computeTagSize(2) +
          SourceTagsEntry.codec.sizeOfEmbedded(SourceTagsEntry(Some(__item._1), Some(__item._2)))
      }
      msg.tcp match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(3) + L4MatchAttributes.codec.sizeOfEmbedded(__item)
      }
      msg.udp match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(4) + L4MatchAttributes.codec.sizeOfEmbedded(__item)
      }
      val httpHeadersIter = msg.httpHeaders.iterator
      while (httpHeadersIter.hasNext) {
        val __item = httpHeadersIter.next()
        // Header entries are sized from the same HttpHeadersEntry wrapper that encode writes, with
        // the key and value both Some.
        __s += CodedOutputStream.computeTagSize(5) +
          HttpHeadersEntry.codec.sizeOfEmbedded(HttpHeadersEntry(Some(__item._1), Some(__item._2)))
      }
      __s
    }
  }
}
/**
 * One weighted target of a route: a destination name, a string-to-string tags map (field 2 as
 * entry messages) and an optional Int weight.
 */
case class DestinationWeight(
  destination: _root_.scala.Option[String] = None,
  tags: _root_.scala.collection.immutable.Map[String, String] = Map(),
  weight: _root_.scala.Option[Int] = None
)
object DestinationWeight {
  /**
   * Wire form of one tags pair, with the same layout and handling as
   * MatchCondition.SourceTagsEntry.
   */
  case class TagsEntry(
    key: _root_.scala.Option[String] = None,
    value: _root_.scala.Option[String] = None
  )
  object TagsEntry {
    object codec extends Codec[TagsEntry] {
      /**
       * Reads key as field 1 and value as field 2; if either repeats, the last occurrence wins.
       */
      override val decode: CodedInputStream => TagsEntry = {
        pbis =>
          var __key: _root_.scala.Option[String] = None
          var __value: _root_.scala.Option[String] = None
          while (!pbis.isAtEnd) {
            val _tag__ = pbis.readTag()
            val _typ__ = WireFormat.getTagWireType(_tag__)
            WireFormat.getTagFieldNumber(_tag__) match {
              case 1 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __key = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"key expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case 2 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __value = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case _ => pbis.skipField(_tag__)
            }
          }
          TagsEntry(
            key = __key,
            value = __value
          )
      }
      /**
       * Writes key then value, skipping whichever is None.
       */
      override def encode(msg: TagsEntry, pbos: CodedOutputStream): Unit = {
        msg.key match {
          case None =>
          case Some(v) => pbos.writeString(1, v)
        }
        msg.value match {
          case None =>
          case Some(v) => pbos.writeString(2, v)
        }
      }
      /**
       * Adds tag plus string size for each present part; an entry with both parts None sizes to 0.
       */
      override def sizeOf(msg: TagsEntry): Int = {
        var __s: Int = 0
        msg.key match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        msg.value match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        __s
      }
    }
  }
  /**
   * Codec for DestinationWeight: field 1 is a string, field 2 holds the map entries and field 3 is
   * a varint weight.
   */
  object codec extends Codec[DestinationWeight] {
    override val decode: CodedInputStream => DestinationWeight = {
      pbis =>
        var __destination: _root_.scala.Option[String] = None
        var __tags: _root_.scala.collection.immutable.Map[String, String] = Map()
        var __weight: _root_.scala.Option[Int] = None
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __destination = Option(pbis.readString())
              case other =>
                throw new IllegalArgumentException(s"destination expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              // Each field-2 entry with both parts present adds or replaces one key in tags, so a
              // repeated key keeps its last value.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // entries without both a key and a value are dropped
                __tags = __tags ++ TagsEntry.unapply(TagsEntry.codec.decodeEmbedded(pbis)).flatMap {
                  case (Some(k), Some(v)) => Some((k, v))
                  case _ => None
                }
              case other =>
                throw new IllegalArgumentException(s"tags expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 3 => _typ__ match {
              case WireFormat.WIRETYPE_VARINT =>
                // The weight is a varint read as Int. It is stored as given, with no range check,
                // and repeated occurrences keep the last value.
                __weight = Option(pbis.readInt32())
              case other =>
                throw new IllegalArgumentException(s"weight expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        DestinationWeight(
          destination = __destination,
          tags = __tags,
          weight = __weight
        )
    }
    /**
     * Writes destination, then one TagsEntry per map pair (always with both fields set), then the
     * weight if present.
     */
    override def encode(msg: DestinationWeight, pbos: CodedOutputStream): Unit = {
      msg.destination match {
        case None =>
        case Some(v) => pbos.writeString(1, v)
      }
      val tagsIter = msg.tags.iterator
      while (tagsIter.hasNext) {
        val _v = tagsIter.next()
        pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        TagsEntry.codec.encodeEmbedded(TagsEntry(Some(_v._1), Some(_v._2)), pbos)
      }
      msg.weight match {
        case None =>
        // Some(0) is still written, so an explicit zero weight round-trips as Some(0) rather than
        // None.
        case Some(v) => pbos.writeInt32(3, v)
      }
    }
    /**
     * Follows encode's order and wrappers exactly. Worked example: destination "x" plus weight
     * Some(5) gives (1 + 1 + 1) + (1 + 1) = 5.
     */
    override def sizeOf(msg: DestinationWeight): Int = {
      var __s: Int = 0
      msg.destination match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      val tagsIter = msg.tags.iterator
      while (tagsIter.hasNext) {
        val __item = tagsIter.next()
        __s += CodedOutputStream.computeTagSize(2) +
          TagsEntry.codec.sizeOfEmbedded(TagsEntry(Some(__item._1), Some(__item._2)))
      }
      msg.weight match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeInt32SizeNoTag(__item)
      }
      __s
    }
  }
}
/**
 * Two independent lists of strings for source and destination subnets. Nil means no entries of
 * that kind arrived.
 */
case class L4MatchAttributes(
  sourceSubnet: Seq[String] = Nil,
  destinationSubnet: Seq[String] = Nil
)
object L4MatchAttributes {
  object codec extends Codec[L4MatchAttributes] {
    /**
     * Each field-1 or field-2 occurrence appends one string to its own list, keeping wire order
     * and duplicates.
     */
    override val decode: CodedInputStream => L4MatchAttributes = {
      pbis =>
        var __sourceSubnet: Seq[String] = Nil
        var __destinationSubnet: Seq[String] = Nil
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __sourceSubnet = __sourceSubnet :+ pbis.readString()
              case other =>
                throw new IllegalArgumentException(s"sourceSubnet expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __destinationSubnet = __destinationSubnet :+ pbis.readString()
              case other =>
                throw new IllegalArgumentException(s"destinationSubnet expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        L4MatchAttributes(
          sourceSubnet = __sourceSubnet,
          destinationSubnet = __destinationSubnet
        )
    }
    /**
     * Writes every source subnet before any destination subnet. Order within each list is kept,
     * but an interleaved input (source, destination, source) comes back grouped by field.
     */
    override def encode(msg: L4MatchAttributes, pbos: CodedOutputStream): Unit = {
      val sourceSubnetIter = msg.sourceSubnet.iterator
      while (sourceSubnetIter.hasNext) {
        val v = sourceSubnetIter.next()
        pbos.writeString(1, v)
      }
      val destinationSubnetIter = msg.destinationSubnet.iterator
      while (destinationSubnetIter.hasNext) {
        val v = destinationSubnetIter.next()
        pbos.writeString(2, v)
      }
    }
    /**
     * Each string costs its own tag byte plus its length-prefixed size; for example, Seq("ab",
     * "cd") as sourceSubnet gives 4 + 4 = 8.
     */
    override def sizeOf(msg: L4MatchAttributes): Int = {
      var __s: Int = 0
      val sourceSubnetIter = msg.sourceSubnet.iterator
      while (sourceSubnetIter.hasNext) {
        val __item = sourceSubnetIter.next()
        __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      val destinationSubnetIter = msg.destinationSubnet.iterator
      while (destinationSubnetIter.hasNext) {
        val __item = destinationSubnetIter.next()
        __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      __s
    }
  }
}
/**
 * Target of a redirect: an optional uri (field 1) and an optional authority (field 2).
 */
case class HTTPRedirect(
  uri: _root_.scala.Option[String] = None,
  authority: _root_.scala.Option[String] = None
)
object HTTPRedirect {
  object codec extends Codec[HTTPRedirect] {
    /**
     * Last occurrence wins for both fields; any other field number is skipped.
     */
    override val decode: CodedInputStream => HTTPRedirect = {
      pbis =>
        var __uri: _root_.scala.Option[String] = None
        var __authority: _root_.scala.Option[String] = None
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __uri = Option(pbis.readString())
              case other =>
                throw new IllegalArgumentException(s"uri expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __authority = Option(pbis.readString())
              case other =>
                throw new IllegalArgumentException(s"authority expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        HTTPRedirect(
          uri = __uri,
          authority = __authority
        )
    }
    /**
     * Writes uri then authority, omitting each one that is None.
     */
    override def encode(msg: HTTPRedirect, pbos: CodedOutputStream): Unit = {
      msg.uri match {
        case None =>
        case Some(v) => pbos.writeString(1, v)
      }
      msg.authority match {
        case None =>
        case Some(v) => pbos.writeString(2, v)
      }
    }
    /**
     * Worked example: uri "/a" and authority "h" give (1 + 1 + 2) + (1 + 1 + 1) = 7.
     */
    override def sizeOf(msg: HTTPRedirect): Int = {
      var __s: Int = 0
      msg.uri match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      msg.authority match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      __s
    }
  }
}
/**
 * Same field numbers and types as HTTPRedirect, but a separate type, so a rewrite can never be
 * passed where a redirect is expected.
 */
case class HTTPRewrite(
  uri: _root_.scala.Option[String] = None,
  authority: _root_.scala.Option[String] = None
)
object HTTPRewrite {
  object codec extends Codec[HTTPRewrite] {
    /**
     * Decodes uri and authority exactly as HTTPRedirect does, with the last occurrence winning.
     */
    override val decode: CodedInputStream => HTTPRewrite = {
      pbis =>
        var __uri: _root_.scala.Option[String] = None
        var __authority: _root_.scala.Option[String] = None
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __uri = Option(pbis.readString())
              case other =>
                throw new IllegalArgumentException(s"uri expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __authority = Option(pbis.readString())
              case other =>
                throw new IllegalArgumentException(s"authority expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        HTTPRewrite(
          uri = __uri,
          authority = __authority
        )
    }
    /**
     * Writes uri then authority, omitting each one that is None.
     */
    override def encode(msg: HTTPRewrite, pbos: CodedOutputStream): Unit = {
      msg.uri match {
        case None =>
        case Some(v) => pbos.writeString(1, v)
      }
      msg.authority match {
        case None =>
        case Some(v) => pbos.writeString(2, v)
      }
    }
    /**
     * Sums tag plus length-prefixed string size for each present field.
     */
    override def sizeOf(msg: HTTPRewrite): Int = {
      var __s: Int = 0
      msg.uri match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      msg.authority match {
        case None =>
        case Some(__item) =>
          __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__item)
      }
      __s
    }
  }
}
/**
 * Holds at most one of three string-matching modes. None means the message carried no matching
 * field at all.
 */
case class StringMatch(
  matchType: _root_.scala.Option[StringMatch.OneofMatchType] = None
)
object StringMatch {
  /**
   * The sealed trait has exactly the three cases below, which keeps the matches in encode and
   * sizeOf exhaustive. A new mode needs a new field number in decode, encode and sizeOf together.
   */
  sealed trait OneofMatchType
  object OneofMatchType {
    /**
     * Exact is field 1, Prefix is field 2 and Regex is field 3. The string is stored as given and
     * is not interpreted here.
     */
    case class Exact(value: String) extends OneofMatchType
    case class Prefix(value: String) extends OneofMatchType
    case class Regex(value: String) extends OneofMatchType
  }
  object codec extends Codec[StringMatch] {
    /**
     * Reads whichever single alternative is present and rejects input that carries more than one.
     */
    override val decode: CodedInputStream => StringMatch = {
      pbis =>
        var __matchType: _root_.scala.Option[OneofMatchType] = None
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Once any alternative has been set, every later alternative field throws,
                // including a repeat of the same one. For example, exact followed by prefix
                // throws, and exact followed by exact also throws.
                __matchType match {
                  case None =>
                    val v = pbis.readString()
                    __matchType = Some(OneofMatchType.Exact(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for matchType")
                }
              case other =>
                throw new IllegalArgumentException(s"exact expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __matchType match {
                  case None =>
                    val v = pbis.readString()
                    __matchType = Some(OneofMatchType.Prefix(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for matchType")
                }
              case other =>
                throw new IllegalArgumentException(s"prefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 3 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __matchType match {
                  case None =>
                    val v = pbis.readString()
                    __matchType = Some(OneofMatchType.Regex(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for matchType")
                }
              case other =>
                throw new IllegalArgumentException(s"regex expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            // Unknown fields are skipped without affecting the oneof check.
            case _ => pbis.skipField(_tag__)
          }
        }
        StringMatch(
          matchType = __matchType
        )
    }
    /**
     * At most one string field is written, chosen by the case; None writes nothing.
     */
    override def encode(msg: StringMatch, pbos: CodedOutputStream): Unit = {
      msg.matchType match {
        case None =>
        case Some(OneofMatchType.Exact(v)) =>
          pbos.writeString(1, v)
        case Some(OneofMatchType.Prefix(v)) =>
          pbos.writeString(2, v)
        case Some(OneofMatchType.Regex(v)) =>
          pbos.writeString(3, v)
      }
    }
    /**
     * Worked example: Prefix("/api") adds 1 tag + 1 length + 4 bytes = 6.
     */
    override def sizeOf(msg: StringMatch): Int = {
      var __s: Int = 0
      msg.matchType match {
        case None =>
        case Some(OneofMatchType.Exact(__value)) =>
          __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(__value)
        case Some(OneofMatchType.Prefix(__value)) =>
          __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__value)
        case Some(OneofMatchType.Regex(__value)) =>
          __s += CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeStringSizeNoTag(__value)
      }
      __s
    }
  }
}
/**
 * Timeout setting whose single optional policy is either the simple form or an opaque Any message.
 */
case class HTTPTimeout(
  timeoutPolicy: _root_.scala.Option[HTTPTimeout.OneofTimeoutPolicy] = None
)
object HTTPTimeout {
  /**
   * Simple policy: an optional Duration (field 1, handled by the Duration codec) and an optional
   * header name string (field 2).
   */
  case class SimpleTimeoutPolicy(
    timeout: _root_.scala.Option[DurationProto.Duration] = None,
    overrideHeaderName: _root_.scala.Option[String] = None
  )
  object SimpleTimeoutPolicy {
    object codec extends Codec[SimpleTimeoutPolicy] {
      /**
       * Last occurrence wins for both fields; the Duration is decoded as an embedded message.
       */
      override val decode: CodedInputStream => SimpleTimeoutPolicy = {
        pbis =>
          var __timeout: _root_.scala.Option[DurationProto.Duration] = None
          var __overrideHeaderName: _root_.scala.Option[String] = None
          while (!pbis.isAtEnd) {
            val _tag__ = pbis.readTag()
            val _typ__ = WireFormat.getTagWireType(_tag__)
            WireFormat.getTagFieldNumber(_tag__) match {
              case 1 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __timeout = Option(DurationProto.Duration.codec.decodeEmbedded(pbis))
                case other =>
                  throw new IllegalArgumentException(s"timeout expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case 2 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __overrideHeaderName = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"overrideHeaderName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case _ => pbis.skipField(_tag__)
            }
          }
          SimpleTimeoutPolicy(
            timeout = __timeout,
            overrideHeaderName = __overrideHeaderName
          )
      }
      /**
       * Writes the Duration as a tag plus embedded message, then the header name as a string
       * field.
       */
      override def encode(msg: SimpleTimeoutPolicy, pbos: CodedOutputStream): Unit = {
        msg.timeout match {
          case None =>
          case Some(v) =>
            pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            DurationProto.Duration.codec.encodeEmbedded(v, pbos)
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(v) => pbos.writeString(2, v)
        }
      }
      /**
       * Adds the Duration's tag plus embedded size and the header name's tag plus string size,
       * each only when present.
       */
      override def sizeOf(msg: SimpleTimeoutPolicy): Int = {
        var __s: Int = 0
        msg.timeout match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(1) + DurationProto.Duration.codec.sizeOfEmbedded(__item)
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        __s
      }
    }
  }
  /**
   * Exactly two alternatives: SimpleTimeout (field 1) and Custom (field 2), the latter carrying an
   * Any message that is passed through without being interpreted.
   */
  sealed trait OneofTimeoutPolicy
  object OneofTimeoutPolicy {
    case class SimpleTimeout(value: HTTPTimeout.SimpleTimeoutPolicy) extends OneofTimeoutPolicy
    case class Custom(value: AnyProto.Any) extends OneofTimeoutPolicy
  }
  /**
   * Codec for HTTPTimeout; the oneof is enforced the same way as in StringMatch.
   */
  object codec extends Codec[HTTPTimeout] {
    override val decode: CodedInputStream => HTTPTimeout = {
      pbis =>
        var __timeoutPolicy: _root_.scala.Option[OneofTimeoutPolicy] = None
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // A second policy field of either kind throws, so input containing both
                // simple_timeout and custom is rejected rather than letting the last one win.
                __timeoutPolicy match {
                  case None =>
                    val v = SimpleTimeoutPolicy.codec.decodeEmbedded(pbis)
                    __timeoutPolicy = Some(OneofTimeoutPolicy.SimpleTimeout(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for timeoutPolicy")
                }
              case other =>
                throw new IllegalArgumentException(s"simple_timeout expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __timeoutPolicy match {
                  case None =>
                    val v = AnyProto.Any.codec.decodeEmbedded(pbis)
                    __timeoutPolicy = Some(OneofTimeoutPolicy.Custom(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for timeoutPolicy")
                }
              case other =>
                throw new IllegalArgumentException(s"custom expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        HTTPTimeout(
          timeoutPolicy = __timeoutPolicy
        )
    }
    /**
     * Writes the single chosen alternative as a tag plus embedded message; None writes nothing.
     */
    override def encode(msg: HTTPTimeout, pbos: CodedOutputStream): Unit = {
      msg.timeoutPolicy match {
        case None =>
        case Some(OneofTimeoutPolicy.SimpleTimeout(v)) =>
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          SimpleTimeoutPolicy.codec.encodeEmbedded(v, pbos)
        case Some(OneofTimeoutPolicy.Custom(v)) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          AnyProto.Any.codec.encodeEmbedded(v, pbos)
      }
    }
    /**
     * Tag plus embedded size of whichever alternative is set, or 0 for None.
     */
    override def sizeOf(msg: HTTPTimeout): Int = {
      var __s: Int = 0
      msg.timeoutPolicy match {
        case None =>
        case Some(OneofTimeoutPolicy.SimpleTimeout(__value)) =>
          __s += CodedOutputStream.computeTagSize(1) + SimpleTimeoutPolicy.codec.sizeOfEmbedded(__value)
        case Some(OneofTimeoutPolicy.Custom(__value)) =>
          __s += CodedOutputStream.computeTagSize(2) + AnyProto.Any.codec.sizeOfEmbedded(__value)
      }
      __s
    }
  }
}
/**
 * Retry setting whose single optional policy is either the simple form or an opaque Any message.
 */
case class HTTPRetry(
  retryPolicy: _root_.scala.Option[HTTPRetry.OneofRetryPolicy] = None
)
object HTTPRetry {
  /**
   * Simple policy: attempts as a varint Int (field 1), a per-try Duration (field 2) and a header
   * name string (field 3).
   */
  case class SimpleRetryPolicy(
    attempts: _root_.scala.Option[Int] = None,
    perTryTimeout: _root_.scala.Option[DurationProto.Duration] = None,
    overrideHeaderName: _root_.scala.Option[String] = None
  )
  object SimpleRetryPolicy {
    object codec extends Codec[SimpleRetryPolicy] {
      /**
       * Last occurrence wins for each field. attempts must arrive as a varint and the other two as
       * length-delimited fields, or decode throws.
       */
      override val decode: CodedInputStream => SimpleRetryPolicy = {
        pbis =>
          var __attempts: _root_.scala.Option[Int] = None
          var __perTryTimeout: _root_.scala.Option[DurationProto.Duration] = None
          var __overrideHeaderName: _root_.scala.Option[String] = None
          while (!pbis.isAtEnd) {
            val _tag__ = pbis.readTag()
            val _typ__ = WireFormat.getTagWireType(_tag__)
            WireFormat.getTagFieldNumber(_tag__) match {
              case 1 => _typ__ match {
                case WireFormat.WIRETYPE_VARINT =>
                  // attempts is stored as read, so zero or negative counts pass through unchanged.
                  __attempts = Option(pbis.readInt32())
                case other =>
                  throw new IllegalArgumentException(s"attempts expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $other")
              }
              case 2 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __perTryTimeout = Option(DurationProto.Duration.codec.decodeEmbedded(pbis))
                case other =>
                  throw new IllegalArgumentException(s"perTryTimeout expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case 3 => _typ__ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  __overrideHeaderName = Option(pbis.readString())
                case other =>
                  throw new IllegalArgumentException(s"overrideHeaderName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
              }
              case _ => pbis.skipField(_tag__)
            }
          }
          SimpleRetryPolicy(
            attempts = __attempts,
            perTryTimeout = __perTryTimeout,
            overrideHeaderName = __overrideHeaderName
          )
      }
      /**
       * Writes attempts, then the per-try Duration as a tag plus embedded message, then the header
       * name, skipping each one that is None.
       */
      override def encode(msg: SimpleRetryPolicy, pbos: CodedOutputStream): Unit = {
        msg.attempts match {
          case None =>
          // Some(0) is still emitted, so an explicit zero attempts count round-trips as Some(0).
          case Some(v) => pbos.writeInt32(1, v)
        }
        msg.perTryTimeout match {
          case None =>
          case Some(v) =>
            pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            DurationProto.Duration.codec.encodeEmbedded(v, pbos)
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(v) => pbos.writeString(3, v)
        }
      }
      /**
       * Worked example: attempts Some(3) and header "x" give (1 + 1) + (1 + 1 + 1) = 5.
       */
      override def sizeOf(msg: SimpleRetryPolicy): Int = {
        var __s: Int = 0
        msg.attempts match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(__item)
        }
        msg.perTryTimeout match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(2) + DurationProto.Duration.codec.sizeOfEmbedded(__item)
        }
        msg.overrideHeaderName match {
          case None =>
          case Some(__item) =>
            __s += CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeStringSizeNoTag(__item)
        }
        __s
      }
    }
  }
  /**
   * Exactly two alternatives: SimpleRetry (field 1) and Custom (field 2) holding an Any message.
   */
  sealed trait OneofRetryPolicy
  object OneofRetryPolicy {
    case class SimpleRetry(value: HTTPRetry.SimpleRetryPolicy) extends OneofRetryPolicy
    case class Custom(value: AnyProto.Any) extends OneofRetryPolicy
  }
  /**
   * Codec for HTTPRetry, with the same one-of-two handling as HTTPTimeout.
   */
  object codec extends Codec[HTTPRetry] {
    override val decode: CodedInputStream => HTTPRetry = {
      pbis =>
        var __retryPolicy: _root_.scala.Option[OneofRetryPolicy] = None
        while (!pbis.isAtEnd) {
          val _tag__ = pbis.readTag()
          val _typ__ = WireFormat.getTagWireType(_tag__)
          WireFormat.getTagFieldNumber(_tag__) match {
            case 1 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Any policy field after the first throws, whether it is the same alternative
                // again or the other one.
                __retryPolicy match {
                  case None =>
                    val v = SimpleRetryPolicy.codec.decodeEmbedded(pbis)
                    __retryPolicy = Some(OneofRetryPolicy.SimpleRetry(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for retryPolicy")
                }
              case other =>
                throw new IllegalArgumentException(s"simple_retry expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case 2 => _typ__ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                __retryPolicy match {
                  case None =>
                    val v = AnyProto.Any.codec.decodeEmbedded(pbis)
                    __retryPolicy = Some(OneofRetryPolicy.Custom(v))
                  case Some(_) =>
                    throw new IllegalArgumentException("more than one field provided for retryPolicy")
                }
              case other =>
                throw new IllegalArgumentException(s"custom expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $other")
            }
            case _ => pbis.skipField(_tag__)
          }
        }
        HTTPRetry(
          retryPolicy = __retryPolicy
        )
    }
    /**
     * Writes the chosen alternative under its own tag followed by the embedded message.
     */
    override def encode(msg: HTTPRetry, pbos: CodedOutputStream): Unit = {
      msg.retryPolicy match {
        case None =>
        case Some(OneofRetryPolicy.SimpleRetry(v)) =>
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          SimpleRetryPolicy.codec.encodeEmbedded(v, pbos)
        case Some(OneofRetryPolicy.Custom(v)) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          AnyProto.Any.codec.encodeEmbedded(v, pbos)
      }
    }
    /**
     * Matches encode: tag size plus embedded size of the chosen alternative, and 0 when no policy
     * is set.
     */
    override def sizeOf(msg: HTTPRetry): Int = {
      var __s: Int = 0
      msg.retryPolicy match {
        case None =>
        case Some(OneofRetryPolicy.SimpleRetry(__value)) =>
          __s += CodedOutputStream.computeTagSize(1) + SimpleRetryPolicy.codec.sizeOfEmbedded(__value)
        case Some(OneofRetryPolicy.Custom(__value)) =>
          __s += CodedOutputStream.computeTagSize(2) + AnyProto.Any.codec.sizeOfEmbedded(__value)
      }
      __s
    }
  }
}
