package com.google.local

object DescriptorProtos {

  /**
   * Option fields are absent on the wire when None. Seq fields hold their entries in wire order
   * and may contain duplicates.
   */
  case class DescriptorProto(
                              name: Option[String] = None,
                              field: Seq[FieldDescriptorProto] = Nil,
                              nestedType: Seq[DescriptorProto] = Nil,
                              enumType: Seq[EnumDescriptorProto] = Nil,
                              extensionRange: Seq[DescriptorProto.ExtensionRange] = Nil,
                              extension: Seq[FieldDescriptorProto] = Nil,
                              options: Option[MessageOptions] = None,
                              oneofDecl: Seq[OneofDescriptorProto] = Nil,
                              reservedRange: Seq[DescriptorProto.ReservedRange] = Nil,
                              reservedName: Seq[String] = Nil
                            )

  object DescriptorProto {

    case class ExtensionRange(
                               start: Option[Int] = None,
                               end: Option[Int] = None
                             )

    object ExtensionRange {

      import _root_.com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}

      object codec extends _root_.io.buoyant.grpc.runtime.Codec[ExtensionRange] {
        /**
         * Reads until the stream reports its end, so everything left in the stream is taken as
         * this one message.
         */
        override val decode = (pbis: CodedInputStream) => {
          var startArg: Option[Int] = None
          var endArg: Option[Int] = None

          while (!pbis.isAtEnd) {
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            // The low three bits of a tag are the wire type and the rest is the field number. For
            // example, tag 0x08 is field 1 as a varint, and tag 0x12 is field 2 as
            // length-delimited.
            val num = WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 =>
                typ match {
                  case 0 =>
                    // A repeated field 1 overwrites the earlier value, so the last one on the wire
                    // wins.
                    startArg = Option(pbis.readInt32())
                  case unexpected =>
                    // A known field with the wrong wire type aborts the whole decode, and no
                    // partial ExtensionRange is returned.
                    throw new IllegalArgumentException(s"start expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case 2 =>
                typ match {
                  case 0 =>
                    endArg = Option(pbis.readInt32())
                  case unexpected =>
                    throw new IllegalArgumentException(s"end expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case default =>
            }
          }

          new ExtensionRange(
            start = startArg,
            end = endArg
          )
        }

        /**
         * Fields go out in field-number order. A None field writes nothing at all, while Some(0)
         * still writes its tag and value.
         */
        override def encode(msg: ExtensionRange, pbos: CodedOutputStream): Unit = {
          msg.start match {
            case Some(value) =>
              pbos.writeInt32(1, value)
            case None =>
          }
          msg.end match {
            case Some(value) =>
              pbos.writeInt32(2, value)
            case None =>
          }
        }

        /**
         * Must count exactly the bytes encode writes, branch for branch, so a change to one needs
         * the same change to the other. For example, start = 5 costs 1 tag byte + 1 value byte =
         * 2, while start = -1 costs 1 + 10 = 11, because a negative int32 is sign-extended to a
         * ten-byte varint.
         */
        override def sizeOf(msg: ExtensionRange): Int = {
          var __size = 0
          msg.start match {
            case Some(value) =>
              val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value)
              __size += sz
            case None =>
          }
          msg.end match {
            case Some(value) =>
              val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value)
              __size += sz
            case None =>
          }
          __size
        }
      }
    }

    case class ReservedRange(
                              start: Option[Int] = None,
                              end: Option[Int] = None
                            )

    object ReservedRange {

      import _root_.com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}

      object codec extends _root_.io.buoyant.grpc.runtime.Codec[ReservedRange] {
        /**
         * Same layout and rules as ExtensionRange.codec: fields 1 and 2 are varint int32, the last
         * value wins, and a wrong wire type throws.
         */
        override val decode = (pbis: CodedInputStream) => {
          var startArg: Option[Int] = None
          var endArg: Option[Int] = None

          while (!pbis.isAtEnd) {
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            val num = WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 =>
                typ match {
                  case 0 =>
                    startArg = Option(pbis.readInt32())
                  case unexpected =>
                    throw new IllegalArgumentException(s"start expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case 2 =>
                typ match {
                  case 0 =>
                    endArg = Option(pbis.readInt32())
                  case unexpected =>
                    throw new IllegalArgumentException(s"end expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case default =>
            }
          }

          new ReservedRange(
            start = startArg,
            end = endArg
          )
        }

        override def encode(msg: ReservedRange, pbos: CodedOutputStream): Unit = {
          msg.start match {
            case Some(value) =>
              pbos.writeInt32(1, value)
            case None =>
          }
          msg.end match {
            case Some(value) =>
              pbos.writeInt32(2, value)
            case None =>
          }
        }

        /**
         * Must stay byte-for-byte in step with encode above, as in ExtensionRange.codec.sizeOf.
         */
        override def sizeOf(msg: ReservedRange): Int = {
          var __size = 0
          msg.start match {
            case Some(value) =>
              val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value)
              __size += sz
            case None =>
          }
          msg.end match {
            case Some(value) =>
              val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value)
              __size += sz
            case None =>
          }
          __size
        }
      }
    }

    import _root_.com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}

    /**
     * Every field of DescriptorProto is wire type 2. Repeated fields gather entries in wire order,
     * and singular ones keep the last value seen.
     */
    object codec extends _root_.io.buoyant.grpc.runtime.Codec[DescriptorProto] {
      override val decode = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var fieldArg: Seq[FieldDescriptorProto] = Nil
        var nestedTypeArg: Seq[DescriptorProto] = Nil
        var enumTypeArg: Seq[EnumDescriptorProto] = Nil
        var extensionRangeArg: Seq[DescriptorProto.ExtensionRange] = Nil
        var extensionArg: Seq[FieldDescriptorProto] = Nil
        var optionsArg: Option[MessageOptions] = None
        var oneofDeclArg: Seq[OneofDescriptorProto] = Nil
        var reservedRangeArg: Seq[DescriptorProto.ReservedRange] = Nil
        var reservedNameArg: Seq[String] = Nil

        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 =>
              typ match {
                case 2 =>
                  nameArg = Option(pbis.readString())
                case unexpected =>
                  throw new IllegalArgumentException(s"name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 2 =>
              typ match {
                case 2 =>
                  // Each occurrence of field 2 adds one entry to the end, so entries keep their
                  // wire order.
                  fieldArg = fieldArg :+ FieldDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"field expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 3 =>
              typ match {
                case 2 =>
                  // This codec is DescriptorProto's own, so nested types decode recursively to any
                  // depth the input holds.
                  nestedTypeArg = nestedTypeArg :+ codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"nestedType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 4 =>
              typ match {
                case 2 =>
                  enumTypeArg = enumTypeArg :+ EnumDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"enumType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 5 =>
              typ match {
                case 2 =>
                  extensionRangeArg = extensionRangeArg :+ DescriptorProto.ExtensionRange.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"extensionRange expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 6 =>
              typ match {
                case 2 =>
                  extensionArg = extensionArg :+ FieldDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"extension expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 7 =>
              typ match {
                case 2 =>
                  // A second options field replaces the first one wholesale; the two are not
                  // merged.
                  optionsArg = Option(MessageOptions.codec.decodeEmbedded(pbis))
                case unexpected =>
                  throw new IllegalArgumentException(s"options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 8 =>
              typ match {
                case 2 =>
                  oneofDeclArg = oneofDeclArg :+ OneofDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"oneofDecl expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 9 =>
              typ match {
                case 2 =>
                  reservedRangeArg = reservedRangeArg :+ DescriptorProto.ReservedRange.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"reservedRange expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 10 =>
              typ match {
                case 2 =>
                  // Each reservedName entry arrives as its own tagged string, so one occurrence
                  // adds one name.
                  reservedNameArg = reservedNameArg :+ pbis.readString()
                case unexpected =>
                  throw new IllegalArgumentException(s"reservedName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case default =>
          }
        }

        new DescriptorProto(
          name = nameArg,
          field = fieldArg,
          nestedType = nestedTypeArg,
          enumType = enumTypeArg,
          extensionRange = extensionRangeArg,
          extension = extensionArg,
          options = optionsArg,
          oneofDecl = oneofDeclArg,
          reservedRange = reservedRangeArg,
          reservedName = reservedNameArg
        )
      }

      /**
       * Writes fields in ascending field-number order. Empty Seqs and None fields produce no
       * bytes.
       */
      override def encode(msg: DescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case Some(value) =>
            pbos.writeString(1, value)
          case None =>
        }
        msg.field.foreach { value =>
          // Field 2 with wire type 2 (length-delimited). Only the tag is written here, and
          // encodeEmbedded writes what follows it.
          pbos.writeTag(2, 2)
          FieldDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.nestedType.foreach { value =>
          pbos.writeTag(3, 2)
          // Recursive call into this same codec for nested DescriptorProto values.
          codec.encodeEmbedded(value, pbos)
        }
        msg.enumType.foreach { value =>
          pbos.writeTag(4, 2)
          EnumDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.extensionRange.foreach { value =>
          pbos.writeTag(5, 2)
          DescriptorProto.ExtensionRange.codec.encodeEmbedded(value, pbos)
        }
        msg.extension.foreach { value =>
          pbos.writeTag(6, 2)
          FieldDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.options match {
          case Some(value) =>
            // The options tag is written only when a value is present, so None leaves field 7 off
            // the wire.
            pbos.writeTag(7, 2)
            MessageOptions.codec.encodeEmbedded(value, pbos)
          case None =>
        }
        msg.oneofDecl.foreach { value =>
          pbos.writeTag(8, 2)
          OneofDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.reservedRange.foreach { value =>
          pbos.writeTag(9, 2)
          DescriptorProto.ReservedRange.codec.encodeEmbedded(value, pbos)
        }
        msg.reservedName.foreach { value =>
          // writeString emits its own tag and length, so it needs no separate writeTag, unlike the
          // embedded messages above.
          pbos.writeString(10, value)
        }
      }

      /**
       * Must match encode exactly. Each entry costs a one-byte tag, because field numbers 1 to 10
       * with wire type 2 all fit in one varint byte, plus its string or embedded size. For
       * example, reservedName "ab" costs 1 tag + 1 length + 2 bytes = 4.
       */
      override def sizeOf(msg: DescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case Some(value) =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          case None =>
        }
        msg.field foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + FieldDescriptorProto.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.nestedType foreach {
          value =>
            // Recursive, mirroring the recursive encode of nestedType.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(3) + codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.enumType foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(4) + EnumDescriptorProto.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.extensionRange foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(5) + DescriptorProto.ExtensionRange.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.extension foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(6) + FieldDescriptorProto.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.options match {
          case Some(value) =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(7) + MessageOptions.codec.sizeOfEmbedded(value)
            __size += sz
          case None =>
        }
        msg.oneofDecl foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(8) + OneofDescriptorProto.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.reservedRange foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(9) + DescriptorProto.ReservedRange.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.reservedName foreach {
          value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(10) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
        }
        __size
      }
    }
  }

}
