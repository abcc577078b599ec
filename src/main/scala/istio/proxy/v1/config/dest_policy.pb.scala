/*
 * Encodes, decodes and sizes a small tree of protobuf messages: a DestinationPolicy holds a list
 * of DestinationVersionPolicy, each of which may carry a string map, a LoadBalancing, a
 * CircuitBreaker and a custom Any. Each message's companion owns a codec object with three
 * members: decode reads tags from a CodedInputStream and dispatches on field number after checking
 * the wire type, encode writes the present fields in ascending field-number order, and sizeOf adds
 * up the same fields' byte counts. Nested messages go through the child codec's decodeEmbedded,
 * encodeEmbedded and sizeOfEmbedded, after the parent has read or written the field tag itself.
 * The two oneof fields are modelled as Option of a sealed trait, and decode rejects a second
 * member. The codecs hold no state of their own; all working values in decode are local vars, so
 * calls do not depend on one another.
 */
package istio.proxy.v1.config

/**
 * None and Nil stand for fields absent on the wire. encode writes nothing for them, and decode
 * yields them when the fields are missing.
 */
case class DestinationPolicy(
    destination: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None,
    policy: _root_.scala.Seq[istio.proxy.v1.config.DestinationVersionPolicy] = _root_.scala.Nil
    )

object DestinationPolicy {
  /**
   * A singleton codec per message type; decode builds everything in fresh local vars on each call,
   * so nothing carries over between decodes.
   */
  object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.DestinationPolicy] {
    /**
     * Loops until pbis.isAtEnd, which in protobuf's CodedInputStream is true at the end of input
     * or at the current pushed limit. The loop therefore consumes every remaining byte in the
     * stream's current scope as fields of this one message.
     */
    override val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.DestinationPolicy = { pbis =>
      // These start values equal the case class defaults, so zero input bytes decode straight to
      // DestinationPolicy(None, Nil) without entering the loop.
      var __destination = _root_.scala.Option.empty[_root_.scala.Predef.String]
      var __policy: _root_.scala.Seq[istio.proxy.v1.config.DestinationVersionPolicy] = _root_.scala.Nil
      while (!pbis.isAtEnd) {
        // A tag is one varint packing field number and wire type as number << 3 | type. For
        // example, tag 10 splits into field 1 and wire type 2 (length-delimited), and tag 18 into
        // field 2 and wire type 2.
        val tag = pbis.readTag()
        val __typ = com.google.protobuf.WireFormat.getTagWireType(tag)
        val __num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)

        (__num) match {
          case 1 =>
            // A field number that matches with the wrong wire type throws instead of being
            // skipped.
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              // A repeated field 1 replaces the earlier value. An empty string still gives
              // Some(""), and encode writes it back as a present, zero-length field.
              __destination = _root_.scala.Option(pbis.readString())
            } else throw new IllegalArgumentException("destination expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          // Field 2 is the repeated policy list; each record on the wire holds one
          // DestinationVersionPolicy.
          case 2 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              // Each occurrence appends, so entries keep their wire order.
              __policy = __policy :+ istio.proxy.v1.config.DestinationVersionPolicy.codec.decodeEmbedded(pbis)
            } else throw new IllegalArgumentException("policy expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          // unknown fields are ignored
          case _ => pbis.skipField(tag)
        }
      }
      // No field is required: whatever was seen is passed through, and anything not seen keeps its
      // default.
      istio.proxy.v1.config.DestinationPolicy(
        destination = __destination,
        policy = __policy
      )
    }
    /**
     * Fields go out in ascending field-number order, and an absent Option writes nothing.
     */
    override def encode(msg: istio.proxy.v1.config.DestinationPolicy, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
      // writeString(1, v) emits the tag byte 10, then a varint length, then the UTF-8 bytes.
      // Some("ab") therefore writes 4 bytes: 10, 2, 'a', 'b'.
      msg.destination match {
        case None =>
        case Some(__v) =>
          pbos.writeString(1, __v)
      }
      // Each element is written as its own field-2 record in Seq order, and decode appends in wire
      // order, so the list order survives a round trip. An empty Seq writes nothing, exactly like
      // an absent field.
      msg.policy.foreach { __v =>
        pbos.writeTag(2, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
        istio.proxy.v1.config.DestinationVersionPolicy.codec.encodeEmbedded(__v, pbos)
      };
    }
    /**
     * Sums only this message's own fields, with no tag or length for the message itself. Each
     * branch must mirror a branch of encode, or the counted size and the written bytes drift
     * apart.
     */
    override def sizeOf(msg: istio.proxy.v1.config.DestinationPolicy): Int = {
      // Counting starts at zero, so DestinationPolicy() sizes to 0 and encode writes no bytes for
      // it.
      var __size = 0
      msg.destination match {
        case None =>
        case Some(__m) =>
          // For Some("ab"): computeTagSize(1) is 1, and computeStringSizeNoTag gives 1 length byte
          // plus 2 data bytes, so 4 in all, matching the 4 bytes encode writes.
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + _root_.com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(__m)
      }
      // Each list element counts its own field-2 tag, one byte here, plus its embedded size, so n
      // policies add n tags.
      msg.policy.foreach { __m =>
        __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + istio.proxy.v1.config.DestinationVersionPolicy.codec.sizeOfEmbedded(__m)
      };
      __size
    }
  }
}

/**
 * tags holds only complete key/value pairs. Incomplete wire entries are dropped on decode, so a
 * decode-then-encode round trip can lose data.
 */
case class DestinationVersionPolicy(
    tags: _root_.scala.collection.immutable.Map[_root_.scala.Predef.String, _root_.scala.Predef.String] = _root_.scala.collection.immutable.Map(),
    loadBalancing: _root_.scala.Option[istio.proxy.v1.config.LoadBalancing] = _root_.scala.None,
    circuitBreaker: _root_.scala.Option[istio.proxy.v1.config.CircuitBreaker] = _root_.scala.None,
    custom: _root_.scala.Option[com.google.local.AnyProto.Any] = _root_.scala.None
    )

/**
 * Holds the tag-entry helper message and the codec for DestinationVersionPolicy itself.
 */
object DestinationVersionPolicy {
  /**
   * The wire form of one pair of the tags map, key as field 1 and value as field 2. Both are
   * Option, so decode can tell which half was missing.
   */
  case class TagsEntry(
      key: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None,
      value: _root_.scala.Option[_root_.scala.Predef.String] = _root_.scala.None
      )
  
  object TagsEntry {
    object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry] {
      /**
       * An empty embedded entry yields TagsEntry(None, None), which the parent codec then
       * discards.
       */
      override val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry = { pbis =>
        var __key = _root_.scala.Option.empty[_root_.scala.Predef.String]
        var __value = _root_.scala.Option.empty[_root_.scala.Predef.String]
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val __typ = com.google.protobuf.WireFormat.getTagWireType(tag)
          val __num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)
  
          (__num) match {
            case 1 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                // A repeated key field inside one entry replaces the earlier key, and field 2
                // below behaves the same way.
                __key = _root_.scala.Option(pbis.readString())
              } else throw new IllegalArgumentException("key expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
            case 2 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                __value = _root_.scala.Option(pbis.readString())
              } else throw new IllegalArgumentException("value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
            case _ => pbis.skipField(tag)
          }
        }
        // key and value may each be None here. DestinationVersionPolicy.decode drops entries
        // lacking either one.
        istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry(
          key = __key,
          value = __value
        )
      }
      /**
       * Writes only the halves that are present. The parent's encode always builds entries with
       * both halves as Some, so both fields go out.
       */
      override def encode(msg: istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
        msg.key match {
          case None =>
          case Some(__v) =>
            pbos.writeString(1, __v)
        }
        msg.value match {
          case None =>
          case Some(__v) =>
            pbos.writeString(2, __v)
        }
      }
      /**
       * For key "a" and value "b", each half costs 1 tag byte, 1 length byte and 1 data byte, so 6
       * in total.
       */
      override def sizeOf(msg: istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry): Int = {
        var __size = 0
        msg.key match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + _root_.com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(__m)
        }
        msg.value match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + _root_.com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(__m)
        }
        __size
      }
    }
  }
  /**
   * decode gathers four fields; field 1 repeats to build the map, while fields 2, 3 and 100 hold
   * one value each.
   */
  object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.DestinationVersionPolicy] {
    override val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.DestinationVersionPolicy = { pbis =>
      // Starts empty, and each complete entry read from the wire is merged into it with ++.
      var __tags: _root_.scala.collection.immutable.Map[_root_.scala.Predef.String, _root_.scala.Predef.String] = _root_.scala.collection.immutable.Map()
      var __loadBalancing = _root_.scala.Option.empty[istio.proxy.v1.config.LoadBalancing]
      var __circuitBreaker = _root_.scala.Option.empty[istio.proxy.v1.config.CircuitBreaker]
      var __custom = _root_.scala.Option.empty[com.google.local.AnyProto.Any]
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val __typ = com.google.protobuf.WireFormat.getTagWireType(tag)
        val __num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)

        (__num) match {
          case 1 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              // entries missing a key or a value are dropped
              __tags = __tags ++ istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry.unapply(istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry.codec.decodeEmbedded(pbis)).flatMap {
                // Map ++ lets a later entry with the same key replace an earlier one, so when a
                // key repeats on the wire the last value is kept.
                case (Some(__k), Some(__v)) => Some((__k, __v))
                // TagsEntry.unapply yields Some((key, value)) for any entry, so this flatMap over
                // that Option keeps a pair only when both halves are Some. The resulting Option
                // adds zero or one pair to the map.
                case _ => None
              }
            } else throw new IllegalArgumentException("tags expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          case 2 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              // A repeated field 2 replaces the whole earlier LoadBalancing rather than combining
              // the two.
              __loadBalancing = _root_.scala.Option(istio.proxy.v1.config.LoadBalancing.codec.decodeEmbedded(pbis))
            } else throw new IllegalArgumentException("loadBalancing expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          // Like field 2, a repeated field 3 replaces the earlier CircuitBreaker as a whole.
          case 3 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              __circuitBreaker = _root_.scala.Option(istio.proxy.v1.config.CircuitBreaker.codec.decodeEmbedded(pbis))
            } else throw new IllegalArgumentException("circuitBreaker expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          // The tag for field 100 with wire type 2 is 100 << 3 | 2 = 802. Field numbers 4 to 99
          // are not matched and fall to the skip branch.
          case 100 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              __custom = _root_.scala.Option(com.google.local.AnyProto.Any.codec.decodeEmbedded(pbis))
            } else throw new IllegalArgumentException("custom expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          case _ => pbis.skipField(tag)
        }
      }
      // tags is an empty Map when no complete entry arrived, never null.
      istio.proxy.v1.config.DestinationVersionPolicy(
        tags = __tags,
        loadBalancing = __loadBalancing,
        circuitBreaker = __circuitBreaker,
        custom = __custom
      )
    }
    /**
     * An empty map writes no field-1 records at all, so it cannot be told apart from an absent one
     * on the wire.
     */
    override def encode(msg: istio.proxy.v1.config.DestinationVersionPolicy, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
      msg.tags.foreach { __v =>
        pbos.writeTag(1, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
        // Each map pair goes out as its own field-1 record holding a TagsEntry with both key and
        // value set, so decode never drops an entry this encoder wrote. Records follow the Map's
        // iteration order, which in general is not insertion order.
        istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry.codec.encodeEmbedded(istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry(_root_.scala.Some(__v._1), _root_.scala.Some(__v._2)), pbos)
      };
      // Presence alone decides whether the tag is written, even when the inner LoadBalancing has
      // no member set. An empty but present value is therefore still marked on the wire.
      msg.loadBalancing match {
        case None =>
        case Some(__v) =>
          pbos.writeTag(2, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
          istio.proxy.v1.config.LoadBalancing.codec.encodeEmbedded(__v, pbos)
      }
      // Same rule as loadBalancing: Some writes tag 3 and the embedded body, while None writes
      // nothing.
      msg.circuitBreaker match {
        case None =>
        case Some(__v) =>
          pbos.writeTag(3, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
          istio.proxy.v1.config.CircuitBreaker.codec.encodeEmbedded(__v, pbos)
      }
      msg.custom match {
        case None =>
        case Some(__v) =>
          // Field 100 is written after fields 1 to 3, which keeps the output in ascending
          // field-number order.
          pbos.writeTag(100, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.local.AnyProto.Any.codec.encodeEmbedded(__v, pbos)
      }
    }
    /**
     * Mirrors encode field by field, and in the same order, so that the total equals the number of
     * bytes encode emits.
     */
    override def sizeOf(msg: istio.proxy.v1.config.DestinationVersionPolicy): Int = {
      var __size = 0
      msg.tags.foreach { __m =>
        // Builds the same TagsEntry that encode writes, so the counted bytes equal the written
        // ones; change the two together.
        __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + istio.proxy.v1.config.DestinationVersionPolicy.TagsEntry.codec.sizeOfEmbedded(DestinationVersionPolicy.TagsEntry(_root_.scala.Some(__m._1), _root_.scala.Some(__m._2)))
      };
      msg.loadBalancing match {
        case None =>
        case Some(__m) =>
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + istio.proxy.v1.config.LoadBalancing.codec.sizeOfEmbedded(__m)
      }
      msg.circuitBreaker match {
        case None =>
        case Some(__m) =>
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(3) + istio.proxy.v1.config.CircuitBreaker.codec.sizeOfEmbedded(__m)
      }
      msg.custom match {
        case None =>
        case Some(__m) =>
          // Field 100 needs a two-byte tag: 100 << 3 = 800, above 127, so its varint takes two
          // bytes. Fields 1 to 15 fit in one.
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(100) + com.google.local.AnyProto.Any.codec.sizeOfEmbedded(__m)
      }
      // A DestinationVersionPolicy with an empty map and all Options None sizes to 0.
      __size
    }
  }
}

/**
 * lbPolicy is None when neither oneof member was present. decode never yields both members at
 * once.
 */
case class LoadBalancing(
    lbPolicy: _root_.scala.Option[istio.proxy.v1.config.LoadBalancing.OneofLbPolicy] = _root_.scala.None
    )

/**
 * Holds the SimpleLBPolicy enum, the lbPolicy oneof and the LoadBalancing codec.
 */
object LoadBalancing {
  /**
   * Scala Enumeration assigns ids 0, 1 and 2 in declaration order. The codec below maps each Value
   * to its wire number by name and never reads .id.
   */
  object SimpleLBPolicy extends _root_.scala.Enumeration {
    val ROUND_ROBIN = Value
    val LEAST_CONN = Value
    val RANDOM = Value

    /**
     * Reads and writes only the bare enum number; the caller writes the field tag.
     */
    object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.Value] {
      /**
       * readEnum reads one varint as an Int, with no tag and no length prefix.
       */
      val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.Value = { pbis =>
        pbis.readEnum() match {
          case 0 => ROUND_ROBIN
          case 1 => LEAST_CONN
          case 2 => RANDOM
          // Numbers outside 0 to 2 throw, so a message carrying an enum number missing from this
          // table fails to decode as a whole.
          case __other => throw new IllegalArgumentException("invalid enum value: " + __other)
        }
      }
      /**
       * An Enumeration Value is not a sealed type, so the compiler gives no warning if a Value is
       * added without a case here. Such a Value would throw a MatchError when encoded.
       */
      def encode(value: istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.Value, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
        value match {
          // The wire numbers are written out explicitly and must stay equal to those in decode and
          // sizeOf. Reordering the Values does not change them.
          case ROUND_ROBIN => pbos.writeEnumNoTag(0)
          case LEAST_CONN => pbos.writeEnumNoTag(1)
          case RANDOM => pbos.writeEnumNoTag(2)
        }
      }
      /**
       * Each of the wire numbers 0, 1 and 2 fits in one varint byte, so every branch returns 1.
       */
      def sizeOf(value: istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.Value): Int = {
        value match {
          case ROUND_ROBIN => _root_.com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(0)
          case LEAST_CONN => _root_.com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(1)
          case RANDOM => _root_.com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(2)
        }
      }
    }
  }
  /**
   * Sealed, so a match in encode or sizeOf that misses a variant draws a compiler warning. A new
   * variant also needs its own branch in decode.
   */
  sealed trait OneofLbPolicy
  object OneofLbPolicy {
    /**
     * The variant for field 1, which holds a plain enum value.
     */
    case class Name(value: istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.Value) extends istio.proxy.v1.config.LoadBalancing.OneofLbPolicy
    /**
     * The variant for field 2, which holds an embedded Any message.
     */
    case class Custom(value: com.google.local.AnyProto.Any) extends istio.proxy.v1.config.LoadBalancing.OneofLbPolicy
  }
  /**
   * lbPolicy occupies wire fields 1 and 2, of which at most one may appear in a valid input.
   */
  object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.LoadBalancing] {
    override val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.LoadBalancing = { pbis =>
      // None records that no oneof member has been seen yet. The match in each case below reads it
      // to detect a second member.
      var __lbPolicy: _root_.scala.Option[istio.proxy.v1.config.LoadBalancing.OneofLbPolicy] = _root_.scala.None
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val __typ = com.google.protobuf.WireFormat.getTagWireType(tag)
        val __num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)

        (__num) match {
          case 1 =>
            // A second member of the lbPolicy oneof, even a repeat of this same field, makes
            // decode throw rather than replace the earlier choice.
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
              __lbPolicy match {
                case None =>
                  // This calls the enum's plain decode rather than decodeEmbedded, because a
                  // varint field has no length prefix. An enum number outside 0 to 2 throws here
                  // and aborts the whole message.
                  val v = istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.codec.decode(pbis)
                  __lbPolicy = Some(istio.proxy.v1.config.LoadBalancing.OneofLbPolicy.Name(v))
                case Some(_) =>
                  throw new IllegalArgumentException("more than one field provided for lbPolicy")
              }
            } else throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
          case 2 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              __lbPolicy match {
                case None =>
                  // The Any body is length-delimited, so it goes through decodeEmbedded, unlike
                  // the enum above.
                  val v = com.google.local.AnyProto.Any.codec.decodeEmbedded(pbis)
                  __lbPolicy = Some(istio.proxy.v1.config.LoadBalancing.OneofLbPolicy.Custom(v))
                case Some(_) =>
                  throw new IllegalArgumentException("more than one field provided for lbPolicy")
              }
            } else throw new IllegalArgumentException("custom expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          case _ => pbis.skipField(tag)
        }
      }
      // lbPolicy stays None when neither field 1 nor field 2 was present.
      istio.proxy.v1.config.LoadBalancing(
          lbPolicy = __lbPolicy
      )
    }
    /**
     * Name(LEAST_CONN) writes two bytes: the tag 8 (1 << 3 | 0), then the value 1.
     */
    override def encode(msg: istio.proxy.v1.config.LoadBalancing, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
      msg.lbPolicy match {
        case None =>
        case Some(istio.proxy.v1.config.LoadBalancing.OneofLbPolicy.Name(value)) =>
          // Wire type 0 (varint), not 2, because the enum follows the tag as a bare number with no
          // length prefix.
          pbos.writeTag(1, com.google.protobuf.WireFormat.WIRETYPE_VARINT)
          istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.codec.encode(value, pbos)
        case Some(istio.proxy.v1.config.LoadBalancing.OneofLbPolicy.Custom(value)) =>
          pbos.writeTag(2, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.local.AnyProto.Any.codec.encodeEmbedded(value, pbos)
      }
    }
    /**
     * A Name variant always sizes to 2: one tag byte plus one enum byte. None sizes to 0.
     */
    override def sizeOf(msg: istio.proxy.v1.config.LoadBalancing): Int = {
      var __size = 0
      msg.lbPolicy match {
        case None =>
        case Some(istio.proxy.v1.config.LoadBalancing.OneofLbPolicy.Name(__value)) =>
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + istio.proxy.v1.config.LoadBalancing.SimpleLBPolicy.codec.sizeOf(__value)
        case Some(istio.proxy.v1.config.LoadBalancing.OneofLbPolicy.Custom(__value)) =>
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.local.AnyProto.Any.codec.sizeOfEmbedded(__value)
      }
      __size
    }
  }
}

/**
 * cbPolicy holds at most one of the two variants; None means neither oneof field was present on
 * the wire.
 */
case class CircuitBreaker(
    cbPolicy: _root_.scala.Option[istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy] = _root_.scala.None
    )

/**
 * Holds the simple policy message, the cbPolicy oneof and the CircuitBreaker codec.
 */
object CircuitBreaker {
  /**
   * Every field is optional. sleepWindow and httpDetectionInterval are embedded Duration messages
   * on wire type 2, and the rest are int32 varints.
   */
  case class SimpleCircuitBreakerPolicy(
      maxConnections: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None,
      httpMaxPendingRequests: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None,
      httpMaxRequests: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None,
      sleepWindow: _root_.scala.Option[com.google.local.DurationProto.Duration] = _root_.scala.None,
      httpConsecutiveErrors: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None,
      httpDetectionInterval: _root_.scala.Option[com.google.local.DurationProto.Duration] = _root_.scala.None,
      httpMaxRequestsPerConnection: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None,
      httpMaxEjectionPercent: _root_.scala.Option[_root_.scala.Int] = _root_.scala.None
      )
  
  object SimpleCircuitBreakerPolicy {
    /**
     * Fields 1 to 8 map one to one onto the case class fields; six are int32 varints and two are
     * embedded Durations.
     */
    object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy] {
      /**
       * All eight fields start as None, so zero input bytes yield a policy with nothing set.
       */
      override val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy = { pbis =>
        var __maxConnections = _root_.scala.Option.empty[_root_.scala.Int]
        var __httpMaxPendingRequests = _root_.scala.Option.empty[_root_.scala.Int]
        var __httpMaxRequests = _root_.scala.Option.empty[_root_.scala.Int]
        var __sleepWindow = _root_.scala.Option.empty[com.google.local.DurationProto.Duration]
        var __httpConsecutiveErrors = _root_.scala.Option.empty[_root_.scala.Int]
        var __httpDetectionInterval = _root_.scala.Option.empty[com.google.local.DurationProto.Duration]
        var __httpMaxRequestsPerConnection = _root_.scala.Option.empty[_root_.scala.Int]
        var __httpMaxEjectionPercent = _root_.scala.Option.empty[_root_.scala.Int]
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val __typ = com.google.protobuf.WireFormat.getTagWireType(tag)
          val __num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)
  
          (__num) match {
            case 1 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
                // Int fields stay Option so an explicit 0 on the wire is kept apart from an absent
                // field. A later occurrence of the same field replaces the earlier value.
                __maxConnections = _root_.scala.Option(pbis.readInt32())
              } else throw new IllegalArgumentException("maxConnections expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
            case 2 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
                __httpMaxPendingRequests = _root_.scala.Option(pbis.readInt32())
              } else throw new IllegalArgumentException("httpMaxPendingRequests expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
            case 3 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
                __httpMaxRequests = _root_.scala.Option(pbis.readInt32())
              } else throw new IllegalArgumentException("httpMaxRequests expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
            // sleepWindow is read as an embedded Duration, and a repeated field 4 replaces the
            // earlier one.
            case 4 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                __sleepWindow = _root_.scala.Option(com.google.local.DurationProto.Duration.codec.decodeEmbedded(pbis))
              } else throw new IllegalArgumentException("sleepWindow expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
            case 5 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
                __httpConsecutiveErrors = _root_.scala.Option(pbis.readInt32())
              } else throw new IllegalArgumentException("httpConsecutiveErrors expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
            // httpDetectionInterval follows the same embedded-Duration rule as field 4.
            case 6 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                __httpDetectionInterval = _root_.scala.Option(com.google.local.DurationProto.Duration.codec.decodeEmbedded(pbis))
              } else throw new IllegalArgumentException("httpDetectionInterval expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
            case 7 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
                __httpMaxRequestsPerConnection = _root_.scala.Option(pbis.readInt32())
              } else throw new IllegalArgumentException("httpMaxRequestsPerConnection expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
            case 8 =>
              if (__typ == com.google.protobuf.WireFormat.WIRETYPE_VARINT) {
                __httpMaxEjectionPercent = _root_.scala.Option(pbis.readInt32())
              } else throw new IllegalArgumentException("httpMaxEjectionPercent expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + __typ)
            // Unknown field numbers, including any above 8, are skipped, so extra fields do not
            // make decode fail.
            case _ => pbis.skipField(tag)
          }
        }
        // Every field is passed through as read; no range or consistency check is applied, so
        // negative or zero counts reach the caller as they are.
        istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy(
          maxConnections = __maxConnections,
          httpMaxPendingRequests = __httpMaxPendingRequests,
          httpMaxRequests = __httpMaxRequests,
          sleepWindow = __sleepWindow,
          httpConsecutiveErrors = __httpConsecutiveErrors,
          httpDetectionInterval = __httpDetectionInterval,
          httpMaxRequestsPerConnection = __httpMaxRequestsPerConnection,
          httpMaxEjectionPercent = __httpMaxEjectionPercent
        )
      }
      /**
       * Writes present fields in the order 1 to 8. writeInt32(n, v) emits the tag and then the
       * value as a varint, and a negative v is sign-extended to 64 bits before encoding.
       */
      override def encode(msg: istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
        msg.maxConnections match {
          case None =>
          case Some(__v) =>
            pbos.writeInt32(1, __v)
        }
        msg.httpMaxPendingRequests match {
          case None =>
          case Some(__v) =>
            pbos.writeInt32(2, __v)
        }
        msg.httpMaxRequests match {
          case None =>
          case Some(__v) =>
            pbos.writeInt32(3, __v)
        }
        // Duration fields need an explicit length-delimited tag before the embedded body, unlike
        // the int fields, whose writeInt32 call writes its own tag.
        msg.sleepWindow match {
          case None =>
          case Some(__v) =>
            pbos.writeTag(4, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DurationProto.Duration.codec.encodeEmbedded(__v, pbos)
        }
        msg.httpConsecutiveErrors match {
          case None =>
          case Some(__v) =>
            pbos.writeInt32(5, __v)
        }
        msg.httpDetectionInterval match {
          case None =>
          case Some(__v) =>
            pbos.writeTag(6, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DurationProto.Duration.codec.encodeEmbedded(__v, pbos)
        }
        msg.httpMaxRequestsPerConnection match {
          case None =>
          case Some(__v) =>
            pbos.writeInt32(7, __v)
        }
        msg.httpMaxEjectionPercent match {
          case None =>
          case Some(__v) =>
            pbos.writeInt32(8, __v)
        }
      }
      /**
       * Example: maxConnections 300 and httpMaxRequests 5 give (1 + 2) + (1 + 1) = 5 bytes, and
       * all other fields count as 0.
       */
      override def sizeOf(msg: istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy): Int = {
        var __size = 0
        msg.maxConnections match {
          case None =>
          case Some(__m) =>
            // An int32 varint of a negative Int such as -1 takes 10 bytes, while 300 takes 2.
            // encode uses writeInt32, so this must use computeInt32SizeNoTag to count the same
            // bytes.
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(__m)
        }
        msg.httpMaxPendingRequests match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(__m)
        }
        msg.httpMaxRequests match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(3) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(__m)
        }
        msg.sleepWindow match {
          case None =>
          case Some(__m) =>
            // The tag for field 4 costs 1 byte, plus the embedded Duration's size as reported by
            // its own codec.
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(4) + com.google.local.DurationProto.Duration.codec.sizeOfEmbedded(__m)
        }
        msg.httpConsecutiveErrors match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(5) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(__m)
        }
        msg.httpDetectionInterval match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(6) + com.google.local.DurationProto.Duration.codec.sizeOfEmbedded(__m)
        }
        msg.httpMaxRequestsPerConnection match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(7) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(__m)
        }
        msg.httpMaxEjectionPercent match {
          case None =>
          case Some(__m) =>
            __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(8) + _root_.com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(__m)
        }
        // This sum is only the message body. A parent adds its own tag and the embedded framing
        // through sizeOfEmbedded.
        __size
      }
    }
  }
  /**
   * Sealed for the same reason as OneofLbPolicy: a new variant needs cases in encode, sizeOf and
   * decode.
   */
  sealed trait OneofCbPolicy
  object OneofCbPolicy {
    /**
     * The variant for field 1, which holds an embedded SimpleCircuitBreakerPolicy.
     */
    case class SimpleCb(value: istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy) extends istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy
    /**
     * The variant for field 2, which holds an embedded Any message.
     */
    case class Custom(value: com.google.local.AnyProto.Any) extends istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy
  }
  /**
   * cbPolicy uses wire fields 1 and 2; both are length-delimited, unlike lbPolicy, whose field 1
   * is a varint.
   */
  object codec extends _root_.io.buoyant.grpc.runtime.Codec[istio.proxy.v1.config.CircuitBreaker] {
    override val decode: (_root_.com.google.protobuf.CodedInputStream) => istio.proxy.v1.config.CircuitBreaker = { pbis =>
      var __cbPolicy: _root_.scala.Option[istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy] = _root_.scala.None
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val __typ = com.google.protobuf.WireFormat.getTagWireType(tag)
        val __num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)

        (__num) match {
          case 1 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              // As with lbPolicy, any second cbPolicy member, including a repeat of this field,
              // throws instead of overriding the first.
              __cbPolicy match {
                case None =>
                  // The simple policy is decoded in full, including its own unknown-field
                  // skipping, before it is wrapped as SimpleCb.
                  val v = istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy.codec.decodeEmbedded(pbis)
                  __cbPolicy = Some(istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy.SimpleCb(v))
                case Some(_) =>
                  throw new IllegalArgumentException("more than one field provided for cbPolicy")
              }
            } else throw new IllegalArgumentException("simple_cb expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          case 2 =>
            if (__typ == com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED) {
              __cbPolicy match {
                case None =>
                  // A custom Any in field 2 is accepted only when field 1 has not already set
                  // cbPolicy.
                  val v = com.google.local.AnyProto.Any.codec.decodeEmbedded(pbis)
                  __cbPolicy = Some(istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy.Custom(v))
                case Some(_) =>
                  throw new IllegalArgumentException("more than one field provided for cbPolicy")
              }
            } else throw new IllegalArgumentException("custom expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + __typ)
          case _ => pbis.skipField(tag)
        }
      }
      // cbPolicy stays None when neither member was present.
      istio.proxy.v1.config.CircuitBreaker(
          cbPolicy = __cbPolicy
      )
    }
    /**
     * At most one tag is written, because the Option holds at most one variant. None writes no
     * bytes.
     */
    override def encode(msg: istio.proxy.v1.config.CircuitBreaker, pbos: _root_.com.google.protobuf.CodedOutputStream): Unit = {
      msg.cbPolicy match {
        case None =>
        case Some(istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy.SimpleCb(value)) =>
          // Wire type 2 marks a length-delimited embedded message, matching the check in decode.
          pbos.writeTag(1, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
          istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy.codec.encodeEmbedded(value, pbos)
        case Some(istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy.Custom(value)) =>
          pbos.writeTag(2, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.local.AnyProto.Any.codec.encodeEmbedded(value, pbos)
      }
    }
    /**
     * Each branch pairs the one-byte tag size for field 1 or 2 with that variant's embedded size,
     * matching the branches in encode.
     */
    override def sizeOf(msg: istio.proxy.v1.config.CircuitBreaker): Int = {
      var __size = 0
      msg.cbPolicy match {
        case None =>
        case Some(istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy.SimpleCb(__value)) =>
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(1) + istio.proxy.v1.config.CircuitBreaker.SimpleCircuitBreakerPolicy.codec.sizeOfEmbedded(__value)
        case Some(istio.proxy.v1.config.CircuitBreaker.OneofCbPolicy.Custom(__value)) =>
          __size += _root_.com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.local.AnyProto.Any.codec.sizeOfEmbedded(__value)
      }
      // None returns 0, the same as encode writing nothing.
      __size
    }
  }
}
