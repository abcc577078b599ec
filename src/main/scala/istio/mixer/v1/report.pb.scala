/*
 * Encodes and decodes two protobuf messages, a report request and a response that adds a status
 * result, through the Codec interface over CodedInputStream and CodedOutputStream. Each decode
 * reads tags until the stream ends, picks a field by number, checks its wire type and collects
 * values, then builds the case class. Each encode writes the present fields in field-number order.
 * Each sizeOf adds up the same fields so its count matches what encode writes. Nested Attributes
 * and Status values go through their own codecs' embedded methods.
 */
package istio.mixer.v1

import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import com.google.rpc.StatusProto.Status
import io.buoyant.grpc.runtime.Codec

case class ReportRequest(
  requestIndex: Option[Long] = None,
  attributeUpdate: Option[Attributes] = None
)
object ReportRequest {
  object codec extends Codec[ReportRequest] {
    override val decode: (CodedInputStream) => ReportRequest = {
      pbis =>
        // Fields start as None so absent ones stay None; if a field number appears twice, the
        // later value overwrites the earlier.
        var requestIndexArg: Option[Long] = None
        var attributeUpdateArg: Option[Attributes] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)

          (num: @scala.annotation.switch) match {
            // A known field number with the wrong wire type stops the whole decode with
            // IllegalArgumentException instead of being skipped.
            case 1 => typ match {
              case WireFormat.WIRETYPE_VARINT => requestIndexArg = Option(pbis.readInt64())
              case wt => throw new IllegalArgumentException(s"requestIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $wt")
            }
            case 2 => typ match {
              // The nested message is read at the current position, so its bytes are consumed
              // before the loop reads the next tag.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => attributeUpdateArg = Option(Attributes.codec.decodeEmbedded(pbis))
              case wt => throw new IllegalArgumentException(s"attributeUpdate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $wt")
            }
            // other field numbers are ignored
            case _ => pbis.skipField(tag)
          }
        }
        ReportRequest(
          requestIndex = requestIndexArg,
          attributeUpdate = attributeUpdateArg
        )
    }
    override def encode(msg: ReportRequest, pbos: CodedOutputStream): Unit = {
      msg.requestIndex match {
        case None =>
        // writeInt64 emits tag and varint together; a negative index such as -1 takes ten varint
        // bytes.
        case Some(value) => pbos.writeInt64(1, value)
      }
      msg.attributeUpdate match {
        case None =>
        case Some(value) =>
          // The tag is written here by hand because encodeEmbedded is given only the value and the
          // stream.
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Attributes.codec.encodeEmbedded(value, pbos)
      }
    }
    /**
     * Must match encode byte for byte; for example, requestIndex 5 alone gives 1 tag byte plus 1
     * varint byte, so 2.
     */
    override def sizeOf(msg: ReportRequest): Int = {
      var size = 0
      msg.requestIndex match {
        case None =>
        case Some(value) =>
          val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt64SizeNoTag(value)
          size += sz
      }
      msg.attributeUpdate match {
        case None =>
        case Some(value) =>
          // No separate length size is added here, so sizeOfEmbedded has to count everything
          // encodeEmbedded writes after the tag.
          val sz = CodedOutputStream.computeTagSize(2) + Attributes.codec.sizeOfEmbedded(value)
          size += sz
      }
      size
    }
  }}

case class ReportResponse(
  requestIndex: Option[Long] = None,
  attributeUpdate: Option[Attributes] = None,
  result: Option[Status] = None
)
object ReportResponse {
  object codec extends Codec[ReportResponse] {
    override val decode: (CodedInputStream) => ReportResponse = {
      pbis =>
        var requestIndexArg: Option[Long] = None
        var attributeUpdateArg: Option[Attributes] = None
        // The status result is field 3, the only field this message has beyond the request's two.
        var resultArg: Option[Status] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)

          (num: @scala.annotation.switch) match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_VARINT => requestIndexArg = Option(pbis.readInt64())
              case wt => throw new IllegalArgumentException(s"requestIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $wt")
            }
            case 2 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => attributeUpdateArg = Option(Attributes.codec.decodeEmbedded(pbis))
              case wt => throw new IllegalArgumentException(s"attributeUpdate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $wt")
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => resultArg = Option(Status.codec.decodeEmbedded(pbis))
              case wt => throw new IllegalArgumentException(s"result expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $wt")
            }
            // other field numbers are ignored
            case _ => pbis.skipField(tag)
          }
        }
        // With an empty stream, the loop never runs and all three fields come back None.
        ReportResponse(
          requestIndex = requestIndexArg,
          attributeUpdate = attributeUpdateArg,
          result = resultArg
        )
    }
    /**
     * None fields write nothing, so ReportResponse() encodes to zero bytes.
     */
    override def encode(msg: ReportResponse, pbos: CodedOutputStream): Unit = {
      msg.requestIndex match {
        case None =>
        case Some(value) => pbos.writeInt64(1, value)
      }
      msg.attributeUpdate match {
        case None =>
        case Some(value) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          Attributes.codec.encodeEmbedded(value, pbos)
      }
      msg.result match {
        case None =>
        case Some(value) =>
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          // Status is nested the same way as Attributes, with a length-delimited tag and then its
          // codec's embedded encoding.
          Status.codec.encodeEmbedded(value, pbos)
      }
    }
    override def sizeOf(msg: ReportResponse): Int = {
      var size = 0
      msg.requestIndex match {
        case None =>
        case Some(value) =>
          val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt64SizeNoTag(value)
          size += sz
      }
      msg.attributeUpdate match {
        case None =>
        case Some(value) =>
          val sz = CodedOutputStream.computeTagSize(2) + Attributes.codec.sizeOfEmbedded(value)
          size += sz
      }
      msg.result match {
        case None =>
        case Some(value) =>
          // Field 3 still needs only a one-byte tag, because field numbers up to 15 fit in one
          // byte.
          val sz = CodedOutputStream.computeTagSize(3) + Status.codec.sizeOfEmbedded(value)
          size += sz
      }
      size
    }
  }}
