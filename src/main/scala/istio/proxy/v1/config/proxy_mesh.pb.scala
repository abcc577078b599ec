/*
 * Maps a proxy mesh settings record to and from the protobuf wire format by hand, using protobuf's
 * CodedInputStream and CodedOutputStream. Every field is an Option, and None means the field is
 * absent from the bytes. The two enumerations each carry a small codec for their varint numbers,
 * and the message codec delegates to those codecs and to the duration codec for nested values. The
 * message codec's decode reads tags until the input ends. Its encode writes the present fields in
 * ascending field-number order. Its sizeOf must predict exactly the byte count that encode
 * produces.
 */
package istio.proxy.v1.config

import com.google.local.DurationProto
import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import io.buoyant.grpc.runtime.Codec

/**
 * All sixteen fields default to None, so ProxyMeshConfig() encodes to zero bytes and decoding
 * empty input yields exactly that value. A Some holding a zero or empty value is still written, so
 * Some(0) and None produce different bytes.
 */
case class ProxyMeshConfig(
  egressProxyAddress: _root_.scala.Option[String] = None,
  discoveryAddress: _root_.scala.Option[String] = None,
  mixerAddress: _root_.scala.Option[String] = None,
  zipkinAddress: _root_.scala.Option[String] = None,
  proxyListenPort: _root_.scala.Option[Int] = None,
  proxyAdminPort: _root_.scala.Option[Int] = None,
  drainDuration: _root_.scala.Option[DurationProto.Duration] = None,
  parentShutdownDuration: _root_.scala.Option[DurationProto.Duration] = None,
  istioServiceCluster: _root_.scala.Option[String] = None,
  discoveryRefreshDelay: _root_.scala.Option[DurationProto.Duration] = None,
  connectTimeout: _root_.scala.Option[DurationProto.Duration] = None,
  ingressClass: _root_.scala.Option[String] = None,
  ingressService: _root_.scala.Option[String] = None,
  ingressControllerMode: _root_.scala.Option[istio.proxy.v1.config.ProxyMeshConfig.IngressControllerMode.Value] = None,
  authPolicy: _root_.scala.Option[istio.proxy.v1.config.ProxyMeshConfig.AuthPolicy.Value] = None,
  authCertsPath: _root_.scala.Option[String] = None
)

object ProxyMeshConfig {

  /**
   * The wire numbers are fixed by the explicit matches in this codec, not by the order of
   * declaration. Reordering OFF, DEFAULT and STRICT therefore leaves the encoding unchanged, but
   * adding a value requires a new case in decode, encode and sizeOf.
   */
  object IngressControllerMode extends Enumeration {
    val OFF, DEFAULT, STRICT = Value

    object codec extends Codec[ProxyMeshConfig.IngressControllerMode.Value] {
      /**
       * Reads one untagged varint; the caller has already consumed the tag and checked that it is
       * a varint.
       */
      val decode: CodedInputStream => ProxyMeshConfig.IngressControllerMode.Value = { pbis =>
        pbis.readEnum() match {
          case 0 => OFF
          case 1 => DEFAULT
          case 2 => STRICT
          // Any number outside 0 to 2 aborts decoding of the whole enclosing message, rather than
          // being kept or dropped. For example, a 3 in field 22 makes ProxyMeshConfig decoding
          // fail.
          case v => throw new IllegalArgumentException(s"invalid enum value: $v")
        }
      }

      /**
       * Writes only the varint value with no tag, so a caller must write the field tag first, as
       * the message encode does for field 22.
       */
      def encode(value: ProxyMeshConfig.IngressControllerMode.Value, pbos: CodedOutputStream): Unit = value match {
        case OFF => pbos.writeEnumNoTag(0)
        case DEFAULT => pbos.writeEnumNoTag(1)
        case STRICT => pbos.writeEnumNoTag(2)
      }

      /**
       * Each number here is below 128, so every case takes one byte; the match only mirrors encode
       * so the two stay in step.
       */
      def sizeOf(value: ProxyMeshConfig.IngressControllerMode.Value): Int = value match {
        case OFF => CodedOutputStream.computeEnumSizeNoTag(0)
        case DEFAULT => CodedOutputStream.computeEnumSizeNoTag(1)
        case STRICT => CodedOutputStream.computeEnumSizeNoTag(2)
      }
    }
  }

  /**
   * NONE is number 0 and MUTUAL_TLS is number 1 on the wire, set by the explicit cases below.
   */
  object AuthPolicy extends Enumeration {
    val NONE, MUTUAL_TLS = Value

    object codec extends Codec[ProxyMeshConfig.AuthPolicy.Value] {
      val decode: CodedInputStream => ProxyMeshConfig.AuthPolicy.Value = { pbis =>
        pbis.readEnum() match {
          case 0 => NONE
          case 1 => MUTUAL_TLS
          // Numbers other than 0 and 1 throw, which makes decoding of the whole enclosing message
          // fail, not just this field.
          case v => throw new IllegalArgumentException(s"invalid enum value: $v")
        }
      }

      def encode(value: ProxyMeshConfig.AuthPolicy.Value, pbos: CodedOutputStream): Unit = value match {
        case NONE => pbos.writeEnumNoTag(0)
        case MUTUAL_TLS => pbos.writeEnumNoTag(1)
      }

      def sizeOf(value: ProxyMeshConfig.AuthPolicy.Value): Int = value match {
        case NONE => CodedOutputStream.computeEnumSizeNoTag(0)
        case MUTUAL_TLS => CodedOutputStream.computeEnumSizeNoTag(1)
      }
    }
  }

  /**
   * decode, encode and sizeOf must agree on field numbers and wire types; changing one without the
   * other two breaks round trips or length prefixes.
   */
  object codec extends Codec[ProxyMeshConfig] {

    /**
     * Collects each field into a local var, so a field that appears more than once keeps its last
     * value. A field that never appears stays None.
     */
    override val decode: CodedInputStream => ProxyMeshConfig = { pbis =>
      var _egressProxyAddress: Option[String] = None
      var _discoveryAddress: Option[String] = None
      var _mixerAddress: Option[String] = None
      var _zipkinAddress: Option[String] = None
      var _proxyListenPort: Option[Int] = None
      var _proxyAdminPort: Option[Int] = None
      var _drainDuration: Option[DurationProto.Duration] = None
      var _parentShutdownDuration: Option[DurationProto.Duration] = None
      var _istioServiceCluster: Option[String] = None
      var _discoveryRefreshDelay: Option[DurationProto.Duration] = None
      var _connectTimeout: Option[DurationProto.Duration] = None
      var _ingressClass: Option[String] = None
      var _ingressService: Option[String] = None
      var _ingressControllerMode: Option[IngressControllerMode.Value] = None
      var _authPolicy: Option[AuthPolicy.Value] = None
      var _authCertsPath: Option[String] = None
      // Runs until the stream reports its end. When this message is nested, that end is whatever
      // limit the caller set on the stream.
      while (!pbis.isAtEnd) {
        // A tag packs the field number and the wire type as (number << 3) | type. For example, tag
        // 42 is field 5 with type 2, length-delimited, which the field 5 branch rejects because it
        // expects a varint.
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        num match {
          case 1 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              // readString never returns null, so Option yields Some, even for an empty string.
              _egressProxyAddress = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"egressProxyAddress expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 2 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _discoveryAddress = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"discoveryAddress expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 3 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _mixerAddress = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"mixerAddress expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 4 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _zipkinAddress = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"zipkinAddress expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 5 => typ match {
            case WireFormat.WIRETYPE_VARINT =>
              // readInt32 reads a varint and keeps its low 32 bits, so the 10-byte form written
              // for a negative int32 comes back as the same negative Int.
              _proxyListenPort = Option(pbis.readInt32())
            case _ =>
              throw new IllegalArgumentException(s"proxyListenPort expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
          }

          case 6 => typ match {
            case WireFormat.WIRETYPE_VARINT =>
              _proxyAdminPort = Option(pbis.readInt32())
            case _ =>
              throw new IllegalArgumentException(s"proxyAdminPort expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
          }

          case 7 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              // The embedded duration codec is expected to consume exactly this field's
              // length-prefixed bytes, so the loop resumes at the next tag.
              _drainDuration = Option(DurationProto.Duration.codec.decodeEmbedded(pbis))
            case _ =>
              throw new IllegalArgumentException(s"drainDuration expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 8 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _parentShutdownDuration = Option(DurationProto.Duration.codec.decodeEmbedded(pbis))
            case _ =>
              throw new IllegalArgumentException(s"parentShutdownDuration expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 9 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _istioServiceCluster = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"istioServiceCluster expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 10 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _discoveryRefreshDelay = Option(DurationProto.Duration.codec.decodeEmbedded(pbis))
            case _ =>
              throw new IllegalArgumentException(s"discoveryRefreshDelay expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 11 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _connectTimeout = Option(DurationProto.Duration.codec.decodeEmbedded(pbis))
            case _ =>
              throw new IllegalArgumentException(s"connectTimeout expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          // Numbers 12 to 19 and 23 to 99 have no case here, so fields with those numbers fall
          // through to the skip branch below.
          case 20 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _ingressClass = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"ingressClass expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 21 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _ingressService = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"ingressService expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          case 22 => typ match {
            case WireFormat.WIRETYPE_VARINT =>
              // A varint of 3 or more throws inside the enumeration codec, not here; only a wrong
              // wire type is caught by this branch.
              _ingressControllerMode = Option(IngressControllerMode.codec.decode(pbis))
            case _ =>
              throw new IllegalArgumentException(s"ingressControllerMode expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
          }

          // Field numbers from 16 up, such as 100, need a 2-byte tag, which sizeOf has to account
          // for.
          case 100 => typ match {
            case WireFormat.WIRETYPE_VARINT =>
              _authPolicy = Option(AuthPolicy.codec.decode(pbis))
            case _ =>
              throw new IllegalArgumentException(s"authPolicy expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
          }

          case 101 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
              _authCertsPath = Option(pbis.readString())
            case _ =>
              throw new IllegalArgumentException(s"authCertsPath expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
          }

          // Unknown field numbers are skipped according to their wire type and not kept, so
          // re-encoding the result drops them.
          case _ => pbis.skipField(tag)
        }
      }

      // The arguments are positional and must follow the case-class parameter order. Several
      // neighbours share a type, such as the String and Duration options, so swapping two of them
      // would still compile.
      new ProxyMeshConfig(
        _egressProxyAddress,
        _discoveryAddress,
            _mixerAddress,
            _zipkinAddress,
            _proxyListenPort,
            _proxyAdminPort,
            _drainDuration,
            _parentShutdownDuration,
            _istioServiceCluster,
            _discoveryRefreshDelay,
            _connectTimeout,
            _ingressClass,
            _ingressService,
            _ingressControllerMode,
            _authPolicy,
            _authCertsPath
      )
    }

    /**
     * Writes the fields in ascending number order and writes nothing for None. The output length
     * must equal sizeOf(msg), because that is presumably what an enclosing length prefix records.
     */
    override def encode(msg: ProxyMeshConfig, pbos: CodedOutputStream): Unit = {
      msg.egressProxyAddress match {
        case None =>
        case Some(value) =>
          // writeString emits the tag, a varint byte length and the UTF-8 bytes; for "abc" that is
          // 1 + 1 + 3 = 5 bytes.
          pbos.writeString(1, value)
      }

      msg.discoveryAddress match {
        case None =>
        case Some(value) =>
          pbos.writeString(2, value)
      }

      msg.mixerAddress match {
        case None =>
        case Some(value) =>
          pbos.writeString(3, value)
      }

      msg.zipkinAddress match {
        case None =>
        case Some(value) =>
          pbos.writeString(4, value)
      }

      msg.proxyListenPort match {
        case None =>
        case Some(value) =>
          // A negative port is written as a sign-extended 10-byte varint, plus 1 tag byte.
          pbos.writeInt32(5, value)
      }

      msg.proxyAdminPort match {
        case None =>
        case Some(value) =>
          pbos.writeInt32(6, value)
      }

      msg.drainDuration match {
        case None =>
        case Some(value) =>
          // Only the tag is written here. No length is written in this method, so encodeEmbedded
          // must supply the length prefix that the length-delimited tag promises.
          pbos.writeTag(7, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          DurationProto.Duration.codec.encodeEmbedded(value, pbos)
      }

      msg.parentShutdownDuration match {
        case None =>
        case Some(value) =>
          pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          DurationProto.Duration.codec.encodeEmbedded(value, pbos)
      }

      msg.istioServiceCluster match {
        case None =>
        case Some(value) =>
          pbos.writeString(9, value)
      }

      msg.discoveryRefreshDelay match {
        case None =>
        case Some(value) =>
          pbos.writeTag(10, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          DurationProto.Duration.codec.encodeEmbedded(value, pbos)
      }

      msg.connectTimeout match {
        case None =>
        case Some(value) =>
          pbos.writeTag(11, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          DurationProto.Duration.codec.encodeEmbedded(value, pbos)
      }

      msg.ingressClass match {
        case None =>
        case Some(value) =>
          // Field numbers 20 and 21 produce 2-byte tags, unlike fields 1 to 11, which fit in one.
          pbos.writeString(20, value)
      }

      msg.ingressService match {
        case None =>
        case Some(value) =>
          pbos.writeString(21, value)
      }

      msg.ingressControllerMode match {
        case None =>
        case Some(value) =>
          // The enumeration codec writes no tag of its own, so this writeTag must come first.
          pbos.writeTag(22, WireFormat.WIRETYPE_VARINT)
          IngressControllerMode.codec.encode(value, pbos)
      }

      msg.authPolicy match {
        case None =>
        case Some(value) =>
          pbos.writeTag(100, WireFormat.WIRETYPE_VARINT)
          AuthPolicy.codec.encode(value, pbos)
      }

      msg.authCertsPath match {
        case None =>
        case Some(value) =>
          pbos.writeString(101, value)
      }
    }

    /**
     * Sums, for each present field, the tag size and the value size with its length prefix,
     * mirroring encode case by case.
     */
    override def sizeOf(msg: ProxyMeshConfig): Int = {
      var size = 0

      msg.egressProxyAddress match {
        case None =>

        case Some(value) =>
          val sz = {
            // For Some("abc"), this is 1 byte of tag plus computeStringSizeNoTag, which counts 1
            // length byte and 3 data bytes, giving 5.
            CodedOutputStream.computeTagSize(1) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.discoveryAddress match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(2) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.mixerAddress match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(3) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.zipkinAddress match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(4) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.proxyListenPort match {
        case None =>

        case Some(value) =>
          val sz = {
            // Some(15001) costs 1 tag byte plus a 2-byte varint, because 15001 is below 16384,
            // giving 3. Some(-1) costs 1 + 10 = 11.
            CodedOutputStream.computeTagSize(5) +
              CodedOutputStream.computeInt32SizeNoTag(value)
          }
          size += sz
      }

      msg.proxyAdminPort match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(6) +
              CodedOutputStream.computeInt32SizeNoTag(value)
          }
          size += sz
      }

      msg.drainDuration match {
        case None =>

        case Some(value) =>
          val sz = {
            // sizeOfEmbedded has to include the same length prefix that encodeEmbedded writes, or
            // the sizes reported to callers drift from the real output.
            CodedOutputStream.computeTagSize(7) +
              DurationProto.Duration.codec.sizeOfEmbedded(value)
          }
          size += sz
      }

      msg.parentShutdownDuration match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(8) +
              DurationProto.Duration.codec.sizeOfEmbedded(value)
          }
          size += sz
      }

      msg.istioServiceCluster match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(9) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.discoveryRefreshDelay match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(10) +
              DurationProto.Duration.codec.sizeOfEmbedded(value)
          }
          size += sz
      }

      msg.connectTimeout match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(11) +
              DurationProto.Duration.codec.sizeOfEmbedded(value)
          }
          size += sz
      }

      msg.ingressClass match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(20) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.ingressService match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(21) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      msg.ingressControllerMode match {
        case None =>

        case Some(value) =>
          val sz = {
            // Field 22 needs a 2-byte tag and every mode needs 1 value byte, so a present mode
            // always adds 3.
            CodedOutputStream.computeTagSize(22) +
              IngressControllerMode.codec.sizeOf(value)
          }
          size += sz
      }

      msg.authPolicy match {
        case None =>

        case Some(value) =>
          val sz = {
            // Tag 100 with a varint type is (100 << 3) | 0 = 800, which needs a 2-byte varint, so
            // a present policy adds 2 + 1 = 3 bytes.
            CodedOutputStream.computeTagSize(100) +
              AuthPolicy.codec.sizeOf(value)
          }
          size += sz
      }

      msg.authCertsPath match {
        case None =>

        case Some(value) =>
          val sz = {
            CodedOutputStream.computeTagSize(101) +
              CodedOutputStream.computeStringSizeNoTag(value)
          }
          size += sz
      }

      // This is 0 for a message whose fields are all None, matching the empty output of encode.
      size
    }
  }

}
