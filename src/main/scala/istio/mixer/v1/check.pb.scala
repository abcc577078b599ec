/*
 * Converts the CheckRequest and CheckResponse case classes to and from the protobuf wire format
 * through one codec object per message. Decoding reads tags until the stream ends and dispatches
 * on field number. A wire-type mismatch on a known field throws IllegalArgumentException, and
 * unknown numbers are skipped. Encoding writes only the fields that are Some, in ascending field
 * number. sizeOf adds up the same fields with the same tags, so the two must change together.
 * Attributes, Status and Duration values go through their own codecs' embedded methods.
 */
package istio.mixer.v1

import com.google.local.DurationProto.Duration
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import com.google.rpc.StatusProto.Status

/**
 * Both fields default to None, so an empty input stream decodes to CheckRequest() and encoding
 * that writes zero bytes.
 */
case class CheckRequest(
    requestIndex: Option[Long] = None,
    attributeUpdate: Option[Attributes] = None
)

object CheckRequest {
  
  object codec extends io.buoyant.grpc.runtime.Codec[CheckRequest] {
    override val decode: CodedInputStream => CheckRequest = { pbis =>
      var requestIndexArg: Option[Long] = None
      var attributeUpdateArg: Option[Attributes] = None
      // If a field number occurs more than once, each occurrence overwrites the earlier one, so
      // the last value read wins.
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        num match {
          case 1 => typ match {
            // Option of a primitive Long is always Some, so a present field 1 never decodes back
            // to None.
            case WireFormat.WIRETYPE_VARINT => requestIndexArg = Option(pbis.readInt64())
            case t => throw new IllegalArgumentException("requestIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + t)
          }
          case 2 => typ match {
            // The Attributes codec reads the embedded message that follows this tag; a truncated
            // or malformed body fails inside that call.
            case WireFormat.WIRETYPE_LENGTH_DELIMITED => attributeUpdateArg = Option(Attributes.codec.decodeEmbedded(pbis))
            case t => throw new IllegalArgumentException("attributeUpdate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + t)
          }
          case _ => pbis.skipField(tag) // other field numbers are skipped
        }
      }
      CheckRequest(requestIndexArg, attributeUpdateArg)
    }
  
    /**
     * Fields are written in the order 1 then 2, and None fields emit nothing, so absence survives
     * a round trip through decode.
     */
    override def encode(msg: CheckRequest, pbos: CodedOutputStream): Unit = {
      msg.requestIndex match {
        case None => // no-op
        case Some(value) =>
          pbos.writeInt64(1, value)
      }
      msg.attributeUpdate match {
        case None => // no-op
        case Some(value) =>
          // Only the tag is written here; the Attributes codec writes everything after it, so this
          // pair must stay in step with sizeOfEmbedded in sizeOf.
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Attributes.codec.encodeEmbedded(value, pbos)
      }
    }
  
    /**
     * Example: requestIndex Some(5) and no attributeUpdate gives 1 tag byte plus 1 varint byte, so
     * the size is 2; a negative Long takes 10 varint bytes.
     */
    override def sizeOf(msg: CheckRequest): Int = {
      var __size = 0
      msg.requestIndex match {
        case None => // no-op
        case Some(value) =>
          val __sz = CodedOutputStream.computeTagSize(1) +
            CodedOutputStream.computeInt64SizeNoTag(value)
          __size += __sz
      }
      msg.attributeUpdate match {
        case None => // no-op
        case Some(value) =>
          val __sz = CodedOutputStream.computeTagSize(2) +
            Attributes.codec.sizeOfEmbedded(value)
          __size += __sz
      }
      __size
    }
  }
}

/**
 * All four fields are optional, and each maps to field numbers 1 through 4 in declaration order.
 */
case class CheckResponse(
    requestIndex: Option[Long] = None,
    attributeUpdate: Option[Attributes] = None,
    result: Option[Status] = None,
    expiration: Option[Duration] = None
)

object CheckResponse {
  
  object codec extends io.buoyant.grpc.runtime.Codec[CheckResponse] {
    /**
     * Decoding follows the same loop as CheckRequest, with fields 3 and 4 handed to the Status and
     * Duration codecs.
     */
    override val decode: CodedInputStream => CheckResponse = { pbis =>
      var requestIndexArg: Option[Long] = None
      var attributeUpdateArg: Option[Attributes] = None
      var resultArg: Option[Status] = None
      var expirationArg: Option[Duration] = None
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        num match {
          case 1 => typ match {
            case WireFormat.WIRETYPE_VARINT => requestIndexArg = Option(pbis.readInt64())
            case t => throw new IllegalArgumentException("requestIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + t)
          }
          case 2 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED => attributeUpdateArg = Option(Attributes.codec.decodeEmbedded(pbis))
            case t => throw new IllegalArgumentException("attributeUpdate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + t)
          }
          case 3 => typ match {
            // result must arrive length-delimited; any other wire type throws before the Status
            // codec is called.
            case WireFormat.WIRETYPE_LENGTH_DELIMITED => resultArg = Option(Status.codec.decodeEmbedded(pbis))
            case t => throw new IllegalArgumentException("result expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + t)
          }
          case 4 => typ match {
            case WireFormat.WIRETYPE_LENGTH_DELIMITED => expirationArg = Option(Duration.codec.decodeEmbedded(pbis))
            case t => throw new IllegalArgumentException("expiration expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + t)
          }
          case _ => pbis.skipField(tag) // other field numbers are skipped
        }
      }
      CheckResponse(requestIndexArg, attributeUpdateArg, resultArg, expirationArg)
    }
  
    /**
     * Written fields appear in the order 1, 2, 3, 4, which matches the order sizeOf adds them up.
     */
    override def encode(msg: CheckResponse, pbos: CodedOutputStream): Unit = {
      msg.requestIndex match {
        case None => // no-op
        case Some(value) =>
          pbos.writeInt64(1, value)
      }
      msg.attributeUpdate match {
        case None => // no-op
        case Some(value) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Attributes.codec.encodeEmbedded(value, pbos)
      }
      msg.result match {
        case None => // no-op
        case Some(value) =>
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Status.codec.encodeEmbedded(value, pbos)
      }
      msg.expiration match {
        case None => // no-op
        case Some(value) =>
          pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Duration.codec.encodeEmbedded(value, pbos)
      }
    }
  
    /**
     * Each present field adds its tag size plus its payload size; the result must equal the bytes
     * encode writes for the same message.
     */
    override def sizeOf(msg: CheckResponse): Int = {
      var __size = 0
      msg.requestIndex match {
        case None => // no-op
        case Some(value) =>
          val __sz = CodedOutputStream.computeTagSize(1) +
            CodedOutputStream.computeInt64SizeNoTag(value)
          __size += __sz
      }
      msg.attributeUpdate match {
        case None => // no-op
        case Some(value) =>
          val __sz = CodedOutputStream.computeTagSize(2) +
            Attributes.codec.sizeOfEmbedded(value)
          __size += __sz
      }
      msg.result match {
        case None => // no-op
        case Some(value) =>
          val __sz = CodedOutputStream.computeTagSize(3) +
            Status.codec.sizeOfEmbedded(value)
          __size += __sz
      }
      msg.expiration match {
        case None => // no-op
        case Some(value) =>
          // computeTagSize(4) is 1 byte, since field numbers up to 15 fit in a single tag byte.
          val __sz = CodedOutputStream.computeTagSize(4) +
            Duration.codec.sizeOfEmbedded(value)
          __size += __sz
      }
      __size
    }
  }
}
