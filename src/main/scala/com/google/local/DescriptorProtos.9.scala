package com.google.local

object DescriptorProtos {
  case class UninterpretedOption(
    name: Seq[com.google.local.DescriptorProtos.UninterpretedOption.NamePart] = Nil,
    identifierValue: Option[String] = None,
    positiveIntValue: Option[Long] = None,
    negativeIntValue: Option[Long] = None,
    doubleValue: Option[Double] = None,
    stringValue: Option[com.twitter.io.Buf] = None,
    aggregateValue: Option[String] = None
  )
  object UninterpretedOption {
    case class NamePart(
      namePart: Option[String] = None,
      isExtension: Option[Boolean] = None
    )
    object NamePart {
      object codec extends io.buoyant.grpc.runtime.Codec[NamePart] {
        
        /**
         * This reads until the stream reports its end. Fields absent from the input stay None, and
         * no field is required.
         */
        override val decode: com.google.protobuf.CodedInputStream => NamePart = {
          import com.google.protobuf.WireFormat;
          (pbis: com.google.protobuf.CodedInputStream) => {
            var namePartArg: Option[String] = None
            var isExtensionArg: Option[Boolean] = None
            while(!pbis.isAtEnd()) {
              // A tag packs the field number above the low 3 bits and the wire type in those bits.
              // For example, 10 = (1 << 3) | 2 is field 1, length-delimited.
              val tag = pbis.readTag()
              val typ = WireFormat.getTagWireType(tag)
              val num = WireFormat.getTagFieldNumber(tag)
              // A known field number carrying an unexpected wire type throws
              // IllegalArgumentException. Field numbers with no case here select no read.
              num match {
                // When field 1 occurs more than once, each occurrence overwrites the previous one,
                // so the last value on the wire wins.
                case 1 => namePartArg = {
                  if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    Option(pbis.readString())
                  } else {
                    throw new java.lang.IllegalArgumentException("namePart expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                  }
                }
                case 2 => isExtensionArg = {
                  if(typ == WireFormat.WIRETYPE_VARINT) {
                    Option(pbis.readBool())
                  } else {
                    throw new java.lang.IllegalArgumentException("isExtension expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ);
                  }
                }
                case _ =>
              }
            }
            // Both fields can be None here, because this builder performs no presence check.
            com.google.local.DescriptorProtos.UninterpretedOption.NamePart(
              namePart = namePartArg,
              isExtension = isExtensionArg
            )
          }
        }
        
        
        /**
         * Fields are written in ascending field-number order. A None field writes no tag at all,
         * so it reads back as None, not as a default.
         */
        override def encode(msg: NamePart, pbos: com.google.protobuf.CodedOutputStream): Unit = {
          msg match {
            case com.google.local.DescriptorProtos.UninterpretedOption.NamePart(
              namePartArg,
              isExtensionArg
            ) => {
              namePartArg match {
                case Some(value) =>
                  pbos.writeString(1, value)
                case _ =>
              }
              isExtensionArg match {
                case Some(value) =>
                  pbos.writeBool(2, value)
                case _ =>
              }
            }
          }
        }
        
        /**
         * This must match encode byte for byte. Fields set to None add nothing, so an empty
         * NamePart sizes to 0.
         */
        override def sizeOf(msg: NamePart): Int = {
          var __size = 0
          msg match {
            case com.google.local.DescriptorProtos.UninterpretedOption.NamePart(
              namePartArg,
              isExtensionArg
            ) => {
              namePartArg match {
                case Some(value) =>
                  // Field numbers below 16 need a one-byte tag. NamePart(Some("ab"), Some(true))
                  // sizes to (1 + 1 + 2) + (1 + 1) = 6.
                  val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
                  __size += sz
                case _ =>
              }
              isExtensionArg match {
                case Some(value) =>
                  val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
                  __size += sz
                case _ =>
              }
            }
          }
          __size
        }
      }
    }
    /**
     * Codec for UninterpretedOption. Decode, encode and sizeOf must cover the same field numbers,
     * 2 through 8, with the same wire types.
     */
    object codec extends io.buoyant.grpc.runtime.Codec[UninterpretedOption] {
      
      override val decode: com.google.protobuf.CodedInputStream => UninterpretedOption = {
        import com.google.protobuf.WireFormat;
        (pbis: com.google.protobuf.CodedInputStream) => {
          // name starts as Nil and grows once per field-2 entry. A message with no name entries
          // decodes with name = Nil.
          var nameArg: Seq[com.google.local.DescriptorProtos.UninterpretedOption.NamePart] = Nil
          var identifierValueArg: Option[String] = None
          var positiveIntValueArg: Option[Long] = None
          var negativeIntValueArg: Option[Long] = None
          var doubleValueArg: Option[Double] = None
          var stringValueArg: Option[com.twitter.io.Buf] = None
          var aggregateValueArg: Option[String] = None
          while(!pbis.isAtEnd()) {
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            val num = WireFormat.getTagFieldNumber(tag)
            num match {
              // Repeated entries are appended in wire order. Encode writes them back in the same
              // order, which keeps the round trip's order intact.
              case 2 => nameArg = {
                if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                  nameArg :+ com.google.local.DescriptorProtos.UninterpretedOption.NamePart.codec.decodeEmbedded(pbis)
                } else {
                  throw new java.lang.IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                }
              }
              case 3 => identifierValueArg = {
                if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                  Option(pbis.readString())
                } else {
                  throw new java.lang.IllegalArgumentException("identifierValue expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                }
              }
              case 4 => positiveIntValueArg = {
                if(typ == WireFormat.WIRETYPE_VARINT) {
                  // The unsigned 64-bit varint is held in a signed Long. Values above
                  // Long.MaxValue therefore come back negative, and writeUInt64 restores the same
                  // bits.
                  Option(pbis.readUInt64())
                } else {
                  throw new java.lang.IllegalArgumentException("positiveIntValue expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ);
                }
              }
              case 5 => negativeIntValueArg = {
                if(typ == WireFormat.WIRETYPE_VARINT) {
                  // readInt64 keeps the sign. A 10-byte varint for -1 decodes back to -1, not to a
                  // large positive number.
                  Option(pbis.readInt64())
                } else {
                  throw new java.lang.IllegalArgumentException("negativeIntValue expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ);
                }
              }
              case 6 => doubleValueArg = {
                // Doubles travel as fixed 8-byte values, so this field always costs 1 tag byte + 8
                // = 9 bytes.
                if(typ == WireFormat.WIRETYPE_FIXED64) {
                  Option(pbis.readDouble())
                } else {
                  throw new java.lang.IllegalArgumentException("doubleValue expected com.google.protobuf.WireFormat.WIRETYPE_FIXED64 got " + typ);
                }
              }
              case 7 => stringValueArg = {
                if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                  // The ByteBuffer from readByteBuffer is wrapped as an Owned Buf. Encode later
                  // extracts it again through Owned.extract.
                  Option(com.twitter.io.Buf.ByteBuffer.Owned(pbis.readByteBuffer()))
                } else {
                  throw new java.lang.IllegalArgumentException("stringValue expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                }
              }
              case 8 => aggregateValueArg = {
                if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                  Option(pbis.readString())
                } else {
                  throw new java.lang.IllegalArgumentException("aggregateValue expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                }
              }
              case _ =>
            }
          }
          com.google.local.DescriptorProtos.UninterpretedOption(
            name = nameArg,
            identifierValue = identifierValueArg,
            positiveIntValue = positiveIntValueArg,
            negativeIntValue = negativeIntValueArg,
            doubleValue = doubleValueArg,
            stringValue = stringValueArg,
            aggregateValue = aggregateValueArg
          )
        }
      }
      
      
      /**
       * The order on the wire is name entries first, then the scalar fields 3 to 8. Each scalar is
       * written only when it is Some.
       */
      override def encode(msg: UninterpretedOption, pbos: com.google.protobuf.CodedOutputStream): Unit = {
        msg match {
          case com.google.local.DescriptorProtos.UninterpretedOption(
            nameArg,
            identifierValueArg,
            positiveIntValueArg,
            negativeIntValueArg,
            doubleValueArg,
            stringValueArg,
            aggregateValueArg
          ) => {
            for(value <- nameArg) {
              // Wire type 2 marks each NamePart as length-delimited, so encode and decode agree on
              // the embedded framing. The tag for field 2 with wire type 2 is (2 << 3) | 2 = 18.
              pbos.writeTag(2, 2)
              com.google.local.DescriptorProtos.UninterpretedOption.NamePart.codec.encodeEmbedded(value, pbos)
            }
            identifierValueArg match {
              case Some(value) =>
                pbos.writeString(3, value)
              case _ =>
            }
            positiveIntValueArg match {
              case Some(value) =>
                pbos.writeUInt64(4, value)
              case _ =>
            }
            negativeIntValueArg match {
              case Some(value) =>
                pbos.writeInt64(5, value)
              case _ =>
            }
            doubleValueArg match {
              case Some(value) =>
                pbos.writeDouble(6, value)
              case _ =>
            }
            stringValueArg match {
              case Some(value) =>
                val bb = com.twitter.io.Buf.ByteBuffer.Owned.extract(value)
                // slice() gives the write its own position and limit over the same bytes. This
                // keeps the extracted buffer's position from moving, so the value can be encoded
                // again.
                pbos.writeByteBuffer(7, bb.slice())
              case _ =>
            }
            aggregateValueArg match {
              case Some(value) =>
                pbos.writeString(8, value)
              case _ =>
            }
          }
        }
      }
      
      /**
       * The sum runs over the same fields as encode, in the same order. Changing one side without
       * the other breaks any use of this size as a length.
       */
      override def sizeOf(msg: UninterpretedOption): Int = {
        var __size = 0
        msg match {
          case com.google.local.DescriptorProtos.UninterpretedOption(
            nameArg,
            identifierValueArg,
            positiveIntValueArg,
            negativeIntValueArg,
            doubleValueArg,
            stringValueArg,
            aggregateValueArg
          ) => {
            for(value <- nameArg) {
              // This must count exactly what encode writes for each NamePart: the same tag plus
              // sizeOfEmbedded, in the same framing that encodeEmbedded emits.
              val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.UninterpretedOption.NamePart.codec.sizeOfEmbedded(value)
              __size += sz
            }
            identifierValueArg match {
              case Some(value) =>
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(3) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
                __size += sz
              case _ =>
            }
            positiveIntValueArg match {
              case Some(value) =>
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(4) + com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(value)
                __size += sz
              case _ =>
            }
            negativeIntValueArg match {
              case Some(value) =>
                // Negative int64 values always take 10 bytes as a varint. With -1 this gives 1 +
                // 10 = 11 bytes, against 1 + 1 = 2 for the value 1.
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(5) + com.google.protobuf.CodedOutputStream.computeInt64SizeNoTag(value)
                __size += sz
              case _ =>
            }
            doubleValueArg match {
              case Some(value) =>
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(6) + com.google.protobuf.CodedOutputStream.computeDoubleSizeNoTag(value)
                __size += sz
              case _ =>
            }
            stringValueArg match {
              case Some(value) =>
                // This repeats the bytes-field layout that writeByteBuffer produces: tag, a varint
                // length, then the raw bytes. For a 3-byte Buf that is 1 + 1 + 3 = 5.
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(7) + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value.length) + value.length
                __size += sz
              case _ =>
            }
            aggregateValueArg match {
              case Some(value) =>
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(8) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
                __size += sz
              case _ =>
            }
          }
        }
        __size
      }
    }
  }
  
  case class SourceCodeInfo(
    location: Seq[com.google.local.DescriptorProtos.SourceCodeInfo.Location] = Nil
  )
  object SourceCodeInfo {
    case class Location(
      path: Seq[Int] = Nil,
      span: Seq[Int] = Nil,
      leadingComments: Option[String] = None,
      trailingComments: Option[String] = None,
      leadingDetachedComments: Seq[String] = Nil
    )
    object Location {
      object codec extends io.buoyant.grpc.runtime.Codec[Location] {
        
        override val decode: com.google.protobuf.CodedInputStream => Location = {
          import com.google.protobuf.WireFormat;
          (pbis: com.google.protobuf.CodedInputStream) => {
            var pathArg: Seq[Int] = Nil
            var spanArg: Seq[Int] = Nil
            var leadingCommentsArg: Option[String] = None
            var trailingCommentsArg: Option[String] = None
            var leadingDetachedCommentsArg: Seq[String] = Nil
            while(!pbis.isAtEnd()) {
              val tag = pbis.readTag()
              val typ = WireFormat.getTagWireType(tag)
              val num = WireFormat.getTagFieldNumber(tag)
              num match {
                // Each path entry is read only as its own varint-tagged value. A length-delimited
                // run of path entries takes the throw branch.
                case 1 => pathArg = {
                  if(typ == WireFormat.WIRETYPE_VARINT) {
                    pathArg :+ pbis.readInt32()
                  } else {
                    throw new java.lang.IllegalArgumentException("path expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ);
                  }
                }
                case 2 => spanArg = {
                  if(typ == WireFormat.WIRETYPE_VARINT) {
                    spanArg :+ pbis.readInt32()
                  } else {
                    throw new java.lang.IllegalArgumentException("span expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ);
                  }
                }
                case 3 => leadingCommentsArg = {
                  if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    Option(pbis.readString())
                  } else {
                    throw new java.lang.IllegalArgumentException("leadingComments expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                  }
                }
                case 4 => trailingCommentsArg = {
                  if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    Option(pbis.readString())
                  } else {
                    throw new java.lang.IllegalArgumentException("trailingComments expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                  }
                }
                // Each leading detached comment arrives as its own length-delimited string and is
                // appended in arrival order.
                case 6 => leadingDetachedCommentsArg = {
                  if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    leadingDetachedCommentsArg :+ pbis.readString()
                  } else {
                    throw new java.lang.IllegalArgumentException("leadingDetachedComments expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                  }
                }
                case _ =>
              }
            }
            com.google.local.DescriptorProtos.SourceCodeInfo.Location(
              path = pathArg,
              span = spanArg,
              leadingComments = leadingCommentsArg,
              trailingComments = trailingCommentsArg,
              leadingDetachedComments = leadingDetachedCommentsArg
            )
          }
        }
        
        
        override def encode(msg: Location, pbos: com.google.protobuf.CodedOutputStream): Unit = {
          msg match {
            case com.google.local.DescriptorProtos.SourceCodeInfo.Location(
              pathArg,
              spanArg,
              leadingCommentsArg,
              trailingCommentsArg,
              leadingDetachedCommentsArg
            ) => {
              // Each element gets its own tag, with no shared length prefix. This is the one form
              // the decode above accepts back.
              for(value <- pathArg) {
                pbos.writeInt32(1, value)
              }
              for(value <- spanArg) {
                pbos.writeInt32(2, value)
              }
              leadingCommentsArg match {
                case Some(value) =>
                  pbos.writeString(3, value)
                case _ =>
              }
              trailingCommentsArg match {
                case Some(value) =>
                  pbos.writeString(4, value)
                case _ =>
              }
              // This writes one tag and string per element. An empty Seq writes nothing and
              // decodes back to Nil.
              for(value <- leadingDetachedCommentsArg) {
                pbos.writeString(6, value)
              }
            }
          }
        }
        
        override def sizeOf(msg: Location): Int = {
          var __size = 0
          msg match {
            case com.google.local.DescriptorProtos.SourceCodeInfo.Location(
              pathArg,
              spanArg,
              leadingCommentsArg,
              trailingCommentsArg,
              leadingDetachedCommentsArg
            ) => {
              // Each path element costs a tag plus its varint. A negative Int32 is sign-extended
              // to 10 bytes, so -1 costs 11.
              for(value <- pathArg) {
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value)
                __size += sz
              }
              for(value <- spanArg) {
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value)
                __size += sz
              }
              leadingCommentsArg match {
                case Some(value) =>
                  val sz = com.google.protobuf.CodedOutputStream.computeTagSize(3) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
                  __size += sz
                case _ =>
              }
              trailingCommentsArg match {
                case Some(value) =>
                  val sz = com.google.protobuf.CodedOutputStream.computeTagSize(4) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
                  __size += sz
                case _ =>
              }
              for(value <- leadingDetachedCommentsArg) {
                val sz = com.google.protobuf.CodedOutputStream.computeTagSize(6) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
                __size += sz
              }
            }
          }
          __size
        }
      }
    }
    /**
     * Codec for SourceCodeInfo. Its only field, 1, holds the Location messages, each embedded and
     * length-delimited.
     */
    object codec extends io.buoyant.grpc.runtime.Codec[SourceCodeInfo] {
      
      override val decode: com.google.protobuf.CodedInputStream => SourceCodeInfo = {
        import com.google.protobuf.WireFormat;
        (pbis: com.google.protobuf.CodedInputStream) => {
          var locationArg: Seq[com.google.local.DescriptorProtos.SourceCodeInfo.Location] = Nil
          while(!pbis.isAtEnd()) {
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            val num = WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 => locationArg = {
                if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                  // Locations are appended in wire order. decodeEmbedded reads one embedded
                  // Location per field-1 entry.
                  locationArg :+ com.google.local.DescriptorProtos.SourceCodeInfo.Location.codec.decodeEmbedded(pbis)
                } else {
                  throw new java.lang.IllegalArgumentException("location expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ);
                }
              }
              case _ =>
            }
          }
          com.google.local.DescriptorProtos.SourceCodeInfo(
            location = locationArg
          )
        }
      }
      
      
      override def encode(msg: SourceCodeInfo, pbos: com.google.protobuf.CodedOutputStream): Unit = {
        msg match {
          case com.google.local.DescriptorProtos.SourceCodeInfo(
            locationArg
          ) => {
            for(value <- locationArg) {
              // The tag for field 1 with wire type 2 is (1 << 3) | 2 = 10. It must agree with the
              // tag size counted in sizeOf below.
              pbos.writeTag(1, 2)
              com.google.local.DescriptorProtos.SourceCodeInfo.Location.codec.encodeEmbedded(value, pbos)
            }
          }
        }
      }
      
      override def sizeOf(msg: SourceCodeInfo): Int = {
        var __size = 0
        msg match {
          case com.google.local.DescriptorProtos.SourceCodeInfo(
            locationArg
          ) => {
            for(value <- locationArg) {
              // This counts one tag byte plus sizeOfEmbedded per Location, mirroring the writeTag
              // and encodeEmbedded calls in encode.
              val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.local.DescriptorProtos.SourceCodeInfo.Location.codec.sizeOfEmbedded(value)
              __size += sz
            }
          }
        }
        __size
      }
    }
  }
}
