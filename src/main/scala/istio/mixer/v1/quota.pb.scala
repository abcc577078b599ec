/*
 * Encodes and decodes two quota messages, QuotaRequest and QuotaResponse, to and from the protobuf
 * wire format using the CodedInputStream and CodedOutputStream classes. Each message is a case
 * class whose fields are all optional, with a companion codec of three methods. decode reads
 * tagged fields into local variables until the stream ends. encode writes each present field in
 * ascending field-number order. sizeOf adds up the same bytes encode would write, so the two must
 * change together. Nested Attributes, Status and Duration values go through those types' own
 * embedded codecs.
 */
package istio.mixer.v1

/**
 * Every field defaults to None, and None means the field is absent on the wire: encode writes
 * nothing for it and sizeOf counts nothing. Some(0) or Some(false) is still written, so absent and
 * zero stay distinct after a round trip.
 */
case class QuotaRequest(
  requestIndex: Option[Long] = None, 
  attributeUpdate: Option[istio.mixer.v1.Attributes] = None, 
  deduplicationId: Option[String] = None, 
  quota: Option[String] = None, 
  amount: Option[Long] = None, 
  bestEffort: Option[Boolean] = None
)
object QuotaRequest {
  /**
   * sizeOf must return exactly the number of bytes encode writes for the same message, so any
   * field added to encode needs a matching term in sizeOf.
   */
  object codec extends io.buoyant.grpc.runtime.Codec[QuotaRequest] {
    import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
    
    /**
     * On empty input the loop never runs and every field comes back as None. If a field number
     * appears more than once, the later value replaces the earlier one, and nested messages are
     * replaced rather than merged.
     */
    override val decode: CodedInputStream => QuotaRequest = (pbis: CodedInputStream) => {
      var requestIndexArg: Option[Long] = None
      var attributeUpdateArg: Option[istio.mixer.v1.Attributes] = None
      var deduplicationIdArg: Option[String] = None
      var quotaArg: Option[String] = None
      var amountArg: Option[Long] = None
      var bestEffortArg: Option[Boolean] = None
      
      while (!pbis.isAtEnd) {
        // A tag packs the field number and the wire type as (number << 3) | type. For example, tag
        // 34 splits into field 4 and type 2 (length-delimited), which selects quota below.
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        (num : @annotation.switch) match {
          
          case 1 => {
            requestIndexArg = Option(
              typ match {
                // A varint is read as a signed 64-bit value. A field sent with any other wire type
                // aborts the whole decode with IllegalArgumentException rather than skipping the
                // field.
                case WireFormat.WIRETYPE_VARINT => pbis.readInt64() // read requestIndex
                case _ => throw new IllegalArgumentException(s"requestIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${typ}")
              }
            )
          }
          
          case 2 => {
            attributeUpdateArg = Option(
              typ match {
                // The embedded codec reads the nested Attributes message from the current position
                // of the same stream.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => istio.mixer.v1.Attributes.codec.decodeEmbedded(pbis) // read attributeUpdate
                case _ => throw new IllegalArgumentException(s"attributeUpdate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${typ}")
              }
            )
          }
          
          case 3 => {
            deduplicationIdArg = Option(
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => pbis.readString() // read deduplicationId
                case _ => throw new IllegalArgumentException(s"deduplicationId expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${typ}")
              }
            )
          }
          
          case 4 => {
            quotaArg = Option(
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => pbis.readString() // read quota
                case _ => throw new IllegalArgumentException(s"quota expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${typ}")
              }
            )
          }
          
          case 5 => {
            amountArg = Option(
              typ match {
                case WireFormat.WIRETYPE_VARINT => pbis.readInt64() // read amount
                case _ => throw new IllegalArgumentException(s"amount expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${typ}")
              }
            )
          }
          
          case 6 => {
            bestEffortArg = Option(
              typ match {
                case WireFormat.WIRETYPE_VARINT => pbis.readBool() // read bestEffort
                case _ => throw new IllegalArgumentException(s"bestEffort expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${typ}")
              }
            )
          }
          
          // Unknown field numbers are skipped according to their own wire type, so input from a
          // sender with extra fields still decodes.
          case _ => pbis.skipField(tag)
        }
      }
      
      QuotaRequest(
        requestIndexArg,
        attributeUpdateArg,
        deduplicationIdArg,
        quotaArg,
        amountArg,
        bestEffortArg
      )
    }
    
    /**
     * Fields are written in ascending number order, and each write call emits the tag followed by
     * the value. For example, requestIndex = Some(5) becomes the two bytes 0x08 0x05.
     */
    override def encode(msg: QuotaRequest, pbos: CodedOutputStream): Unit = {
      
      msg.requestIndex match {
        case Some(value) =>
          pbos.writeInt64(1, value)
        case None =>
      }
      
      msg.attributeUpdate match {
        case Some(value) =>
          // The tag is written here, before encodeEmbedded is called for the body, which is why
          // sizeOf adds computeTagSize(2) separately from sizeOfEmbedded.
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          istio.mixer.v1.Attributes.codec.encodeEmbedded(value, pbos)
        case None =>
      }
      
      msg.deduplicationId match {
        case Some(value) =>
          pbos.writeString(3, value)
        case None =>
      }
      
      msg.quota match {
        case Some(value) =>
          pbos.writeString(4, value)
        case None =>
      }
      
      msg.amount match {
        case Some(value) =>
          pbos.writeInt64(5, value)
        case None =>
      }
      
      msg.bestEffort match {
        case Some(value) =>
          pbos.writeBool(6, value)
        case None =>
      }
      
    }
    
    /**
     * Each present field adds its tag size plus its value size. Field numbers 1 to 15 take a
     * one-byte tag, so requestIndex = Some(5) alone gives 1 + 1 = 2.
     */
    override def sizeOf(msg: QuotaRequest): Int = {
      var __size = 0
      msg.requestIndex match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(1) +
             {
      // A negative Long always takes 10 varint bytes, because the int64 encoding sign-extends the
      // value to 64 bits.
      CodedOutputStream.computeInt64SizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      msg.attributeUpdate match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(2) +
            istio.mixer.v1.Attributes.codec.sizeOfEmbedded(value)
          __size += fieldSize
        case None =>
      }
      
      msg.deduplicationId match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(3) +
             {
      // A string counts its varint length prefix plus its UTF-8 bytes. For example, quota =
      // Some("ab") gives 1 tag byte + 1 length byte + 2 data bytes = 4.
      CodedOutputStream.computeStringSizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      msg.quota match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(4) +
             {
      CodedOutputStream.computeStringSizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      msg.amount match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(5) +
             {
      CodedOutputStream.computeInt64SizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      msg.bestEffort match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(6) +
             {
      // A Boolean is a one-byte varint, so bestEffort always adds 2 bytes with its tag.
      CodedOutputStream.computeBoolSizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      // Returns 0 when every field is None, matching encode, which writes nothing in that case.
      __size
    }
  }
}

/**
 * Also uses field numbers 1, 2 and 5 for requestIndex, attributeUpdate and amount, with the same
 * wire types as QuotaRequest. Fields 3 and 4 here are the nested result and expiration messages.
 */
case class QuotaResponse(
  requestIndex: Option[Long] = None, 
  attributeUpdate: Option[istio.mixer.v1.Attributes] = None, 
  result: Option[com.google.rpc.StatusProto.Status] = None, 
  expiration: Option[com.google.local.DurationProto.Duration] = None, 
  amount: Option[Long] = None
)
object QuotaResponse {
  object codec extends io.buoyant.grpc.runtime.Codec[QuotaResponse] {
    import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
    
    /**
     * Follows the same tag loop as QuotaRequest's decode. Only field numbers 1 to 5 are
     * recognised, so a stream holding a QuotaRequest's bestEffort (field 6) would have that field
     * skipped.
     */
    override val decode: CodedInputStream => QuotaResponse = (pbis: CodedInputStream) => {
      var requestIndexArg: Option[Long] = None
      var attributeUpdateArg: Option[istio.mixer.v1.Attributes] = None
      var resultArg: Option[com.google.rpc.StatusProto.Status] = None
      var expirationArg: Option[com.google.local.DurationProto.Duration] = None
      var amountArg: Option[Long] = None
      
      while (!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        (num : @annotation.switch) match {
          
          case 1 => {
            requestIndexArg = Option(
              typ match {
                case WireFormat.WIRETYPE_VARINT => pbis.readInt64() // read requestIndex
                case _ => throw new IllegalArgumentException(s"requestIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${typ}")
              }
            )
          }
          
          case 2 => {
            attributeUpdateArg = Option(
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => istio.mixer.v1.Attributes.codec.decodeEmbedded(pbis) // read attributeUpdate
                case _ => throw new IllegalArgumentException(s"attributeUpdate expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${typ}")
              }
            )
          }
          
          case 3 => {
            resultArg = Option(
              typ match {
                // The nested Status is decoded by its own embedded codec, and a wrong wire type
                // aborts the whole decode as for the other fields.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => com.google.rpc.StatusProto.Status.codec.decodeEmbedded(pbis) // read result
                case _ => throw new IllegalArgumentException(s"result expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${typ}")
              }
            )
          }
          
          case 4 => {
            expirationArg = Option(
              typ match {
                // expiration must arrive length-delimited, and its body is handed to the Duration
                // embedded codec.
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => com.google.local.DurationProto.Duration.codec.decodeEmbedded(pbis) // read expiration
                case _ => throw new IllegalArgumentException(s"expiration expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got ${typ}")
              }
            )
          }
          
          case 5 => {
            amountArg = Option(
              typ match {
                case WireFormat.WIRETYPE_VARINT => pbis.readInt64() // read amount
                case _ => throw new IllegalArgumentException(s"amount expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got ${typ}")
              }
            )
          }
          
          // Unknown fields are skipped rather than rejected, and they are not kept anywhere, so
          // re-encoding drops them.
          case _ => pbis.skipField(tag)
        }
      }
      
      QuotaResponse(
        requestIndexArg,
        attributeUpdateArg,
        resultArg,
        expirationArg,
        amountArg
      )
    }
    
    /**
     * Writes the present fields in order 1 to 5. The three nested messages each get an explicit
     * length-delimited tag before their embedded body.
     */
    override def encode(msg: QuotaResponse, pbos: CodedOutputStream): Unit = {
      
      msg.requestIndex match {
        case Some(value) =>
          pbos.writeInt64(1, value)
        case None =>
      }
      
      msg.attributeUpdate match {
        case Some(value) =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          istio.mixer.v1.Attributes.codec.encodeEmbedded(value, pbos)
        case None =>
      }
      
      msg.result match {
        case Some(value) =>
          // result and expiration follow the same tag-then-body pattern as attributeUpdate, so
          // each one's sizeOf term is computeTagSize plus that type's sizeOfEmbedded.
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.rpc.StatusProto.Status.codec.encodeEmbedded(value, pbos)
        case None =>
      }
      
      msg.expiration match {
        case Some(value) =>
          pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.local.DurationProto.Duration.codec.encodeEmbedded(value, pbos)
        case None =>
      }
      
      msg.amount match {
        case Some(value) =>
          pbos.writeInt64(5, value)
        case None =>
      }
      
    }
    
    /**
     * Adds the same per-field terms that encode writes. For example, a response with only amount =
     * Some(10) gives 1 + 1 = 2 bytes.
     */
    override def sizeOf(msg: QuotaResponse): Int = {
      var __size = 0
      msg.requestIndex match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(1) +
             {
      CodedOutputStream.computeInt64SizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      msg.attributeUpdate match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(2) +
            istio.mixer.v1.Attributes.codec.sizeOfEmbedded(value)
          __size += fieldSize
        case None =>
      }
      
      msg.result match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(3) +
            com.google.rpc.StatusProto.Status.codec.sizeOfEmbedded(value)
          __size += fieldSize
        case None =>
      }
      
      msg.expiration match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(4) +
            com.google.local.DurationProto.Duration.codec.sizeOfEmbedded(value)
          __size += fieldSize
        case None =>
      }
      
      msg.amount match {
        case Some(value) =>
          val fieldSize = CodedOutputStream.computeTagSize(5) +
             {
      CodedOutputStream.computeInt64SizeNoTag(value)
    }
          __size += fieldSize
        case None =>
      }
      
      // The total counts only this message's fields; any tag or length prefix used to embed this
      // message elsewhere is not included.
      __size
    }
  }
}
