package com.google.local

import com.google.protobuf.{CodedInputStream, CodedOutputStream, WireFormat}
import io.buoyant.grpc.runtime.Codec

object DescriptorProtos {
  type string=String
  type int32=Int
  /**
   * Long is signed, so uint64 values past 2^63-1 read negative.
   */
  type uint64=Long
  type int64=Long
  /**
   * Likewise, uint32 values past 2^31-1 become negative Ints.
   */
  type uint32=Int

  case class FileDescriptorSet(
    file: Seq[FileDescriptorProto] = Nil
  )
  object FileDescriptorSet {
    
    /**
     * Both directions use field number 1 with wire type 2 for every element of file.
     */
    object codec extends io.buoyant.grpc.runtime.Codec[FileDescriptorSet] {
      override val decode: com.google.protobuf.CodedInputStream => FileDescriptorSet =
        (pbis: com.google.protobuf.CodedInputStream) => {
          var fileArg: Seq[FileDescriptorProto] = Nil
          while (!pbis.isAtEnd) {
            val tag = pbis.readTag()
            val typ = com.google.protobuf.WireFormat.getTagWireType(tag)
            val num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 =>
                typ match {
                  // Wire type 2 is length-delimited. Any other wire type for field 1 aborts the
                  // whole decode instead of skipping that entry.
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    // Appending keeps the entries in the order they appear on the wire, and encode
                    // writes them back in that same order.
                    fileArg = fileArg :+ FileDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"file expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case _ => pbis.skipField(tag)
            }
          }
          // With no field-1 entries, for example on empty input, the result holds an empty file
          // list.
          new FileDescriptorSet(
            file = fileArg
          )
        }
      override def encode(msg: FileDescriptorSet, pbos: com.google.protobuf.CodedOutputStream): Unit = {
        msg.file.foreach { value =>
          // The tag for field 1 with wire type 2 is the single byte (1 << 3) | 2 = 10.
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          FileDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
      }
      /**
       * Each entry costs its one-byte tag plus what sizeOfEmbedded reports. This must stay in step
       * with encode, or sizes computed from it will not match the bytes written.
       */
      override def sizeOf(msg: FileDescriptorSet): Int = {
        var __size = 0
        msg.file.foreach { value =>
          val sz = FileDescriptorProto.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(1) + sz
        }
        __size
      }
    }
  }

  case class FileDescriptorProto(
    name: Option[String] = None, // optional
    `package`: Option[String] = None, // optional
    dependency: Seq[String] = Nil, // repeated
    `messageType`: Seq[DescriptorProto] = Nil, // repeated
    `enumType`: Seq[EnumDescriptorProto] = Nil, // repeated
    `service`: Seq[ServiceDescriptorProto] = Nil, // repeated
    `extension`: Seq[FieldDescriptorProto] = Nil, // repeated
    options: Option[FileOptions] = None, // optional
    sourceCodeInfo: Option[SourceCodeInfo] = None, // optional
    publicDependency: Seq[Int] = Nil, // repeated
    weakDependency: Seq[Int] = Nil, // repeated
    syntax: Option[String] = None // optional
  )
  object FileDescriptorProto {
    /**
     * Each field is checked against one expected wire type: 2 for strings and messages, 0 for the
     * int32 lists.
     */
    object codec extends io.buoyant.grpc.runtime.Codec[FileDescriptorProto] {
      override val decode: com.google.protobuf.CodedInputStream => FileDescriptorProto =
        (pbis: com.google.protobuf.CodedInputStream) => {
          var nameArg: Option[String] = None
          var packageArg: Option[String] = None
          var dependencyArg: Seq[String] = Nil
          var messageTypeArg: Seq[DescriptorProto] = Nil
          var enumTypeArg: Seq[EnumDescriptorProto] = Nil
          var serviceArg: Seq[ServiceDescriptorProto] = Nil
          var extensionArg: Seq[FieldDescriptorProto] = Nil
          var optionsArg: Option[FileOptions] = None
          var sourceCodeInfoArg: Option[SourceCodeInfo] = None
          var publicDependencyArg: Seq[Int] = Nil
          var weakDependencyArg: Seq[Int] = Nil
          var syntaxArg: Option[String] = None
          while (!pbis.isAtEnd) {
            val tag = pbis.readTag()
            val typ = com.google.protobuf.WireFormat.getTagWireType(tag)
            val num = com.google.protobuf.WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    // A later occurrence of a singular field replaces the earlier value, so the
                    // last one on the wire wins. For options and sourceCodeInfo this is a plain
                    // replacement, not a merge of the two messages.
                    nameArg = Option(pbis.readString())
                  case _ =>
                    throw new IllegalArgumentException(s"name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 2 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    packageArg = Option(pbis.readString())
                  case _ =>
                    throw new IllegalArgumentException(s"package expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 3 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    // Each string on the wire becomes one entry, and duplicates are kept.
                    dependencyArg = dependencyArg :+ pbis.readString()
                  case _ =>
                    throw new IllegalArgumentException(s"dependency expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 4 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    messageTypeArg = messageTypeArg :+ DescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"messageType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 5 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    enumTypeArg = enumTypeArg :+ EnumDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"enumType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 6 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    serviceArg = serviceArg :+ ServiceDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"service expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 7 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    extensionArg = extensionArg :+ FieldDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"extension expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 8 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    // The embedded message is decoded in place from the same stream, so its bytes
                    // are consumed before the next tag is read.
                    optionsArg = Option(FileOptions.codec.decodeEmbedded(pbis))
                  case _ =>
                    throw new IllegalArgumentException(s"options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 9 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    sourceCodeInfoArg = Option(SourceCodeInfo.codec.decodeEmbedded(pbis))
                  case _ =>
                    throw new IllegalArgumentException(s"sourceCodeInfo expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 10 =>
                typ match {
                  // Only the unpacked varint form is accepted here; a packed list arriving as wire
                  // type 2 throws IllegalArgumentException. The same holds for weakDependency
                  // below.
                  case WireFormat.WIRETYPE_VARINT =>
                    publicDependencyArg = publicDependencyArg :+ pbis.readInt32()
                  case _ =>
                    throw new IllegalArgumentException(s"publicDependency expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
                }
              case 11 =>
                typ match {
                  case WireFormat.WIRETYPE_VARINT =>
                    weakDependencyArg = weakDependencyArg :+ pbis.readInt32()
                  case _ =>
                    throw new IllegalArgumentException(s"weakDependency expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
                }
              case 12 =>
                typ match {
                  case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                    syntaxArg = Option(pbis.readString())
                  case _ =>
                    throw new IllegalArgumentException(s"syntax expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case _ => pbis.skipField(tag)
            }
          }
          // Fields never seen keep their defaults, None or Nil, which matches the case class
          // defaults.
          new FileDescriptorProto(
            name = nameArg,
            `package` = packageArg,
            dependency = dependencyArg,
            `messageType` = messageTypeArg,
            `enumType` = enumTypeArg,
            `service` = serviceArg,
            `extension` = extensionArg,
            options = optionsArg,
            sourceCodeInfo = sourceCodeInfoArg,
            publicDependency = publicDependencyArg,
            weakDependency = weakDependencyArg,
            syntax = syntaxArg
          )
        }
      /**
       * Fields go out in field-number order. None and empty Seqs write nothing, so a default
       * FileDescriptorProto encodes to zero bytes.
       */
      override def encode(msg: FileDescriptorProto, pbos: com.google.protobuf.CodedOutputStream): Unit = {
        msg.name.foreach { value => pbos.writeString(1, value) }
        msg.`package`.foreach { value => pbos.writeString(2, value) }
        msg.dependency.foreach { value => pbos.writeString(3, value) }
        msg.`messageType`.foreach { value =>
          pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED); DescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.`enumType`.foreach { value =>
          pbos.writeTag(5, WireFormat.WIRETYPE_LENGTH_DELIMITED); EnumDescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.`service`.foreach { value =>
          pbos.writeTag(6, WireFormat.WIRETYPE_LENGTH_DELIMITED); ServiceDescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.`extension`.foreach { value =>
          pbos.writeTag(7, WireFormat.WIRETYPE_LENGTH_DELIMITED); FieldDescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.options.foreach { value =>
          pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED); FileOptions.codec.encodeEmbedded(value, pbos) }
        msg.sourceCodeInfo.foreach { value =>
          pbos.writeTag(9, WireFormat.WIRETYPE_LENGTH_DELIMITED); SourceCodeInfo.codec.encodeEmbedded(value, pbos) }
        // Values are written one tag each, unpacked, which is the only form decode accepts for
        // field 10.
        msg.publicDependency.foreach { value => pbos.writeInt32(10, value) }
        msg.weakDependency.foreach { value => pbos.writeInt32(11, value) }
        msg.syntax.foreach { value => pbos.writeString(12, value) }
      }
      /**
       * Must count exactly the bytes encode writes, field by field and in the same cases. Every
       * tag here is one byte because all field numbers are between 1 and 15.
       */
      override def sizeOf(msg: FileDescriptorProto): Int = {
        var __size = 0
        // Example: name "ab" adds 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
        msg.name.foreach { value => __size += com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value) }
        msg.`package`.foreach { value => __size += com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value) }
        msg.dependency.foreach { value => __size += com.google.protobuf.CodedOutputStream.computeTagSize(3) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value) }
        msg.`messageType`.foreach { value =>
          val sz = DescriptorProto.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(4) + sz }
        msg.`enumType`.foreach { value =>
          val sz = EnumDescriptorProto.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(5) + sz }
        msg.`service`.foreach { value =>
          val sz = ServiceDescriptorProto.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(6) + sz }
        msg.`extension`.foreach { value =>
          val sz = FieldDescriptorProto.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(7) + sz }
        msg.options.foreach { value =>
          val sz = FileOptions.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(8) + sz }
        msg.sourceCodeInfo.foreach { value =>
          val sz = SourceCodeInfo.codec.sizeOfEmbedded(value)
          __size += com.google.protobuf.CodedOutputStream.computeTagSize(9) + sz }
        // A negative int32 is written as a sign-extended 10-byte varint, so
        // computeInt32SizeNoTag(-1) is 10, not 1.
        msg.publicDependency.foreach { value => __size += com.google.protobuf.CodedOutputStream.computeTagSize(10) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.weakDependency.foreach { value => __size += com.google.protobuf.CodedOutputStream.computeTagSize(11) + com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(value) }
        msg.syntax.foreach { value => __size += com.google.protobuf.CodedOutputStream.computeTagSize(12) + com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value) }
        __size
      }
    }
  }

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
                  case WireFormat.WIRETYPE_VARINT =>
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
                  case WireFormat.WIRETYPE_VARINT =>
                    endArg = Option(pbis.readInt32())
                  case unexpected =>
                    throw new IllegalArgumentException(s"end expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case default => pbis.skipField(tag)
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
                  case WireFormat.WIRETYPE_VARINT =>
                    startArg = Option(pbis.readInt32())
                  case unexpected =>
                    throw new IllegalArgumentException(s"start expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case 2 =>
                typ match {
                  case WireFormat.WIRETYPE_VARINT =>
                    endArg = Option(pbis.readInt32())
                  case unexpected =>
                    throw new IllegalArgumentException(s"end expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $unexpected")
                }
              case default => pbis.skipField(tag)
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
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  nameArg = Option(pbis.readString())
                case unexpected =>
                  throw new IllegalArgumentException(s"name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // Each occurrence of field 2 adds one entry to the end, so entries keep their
                  // wire order.
                  fieldArg = fieldArg :+ FieldDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"field expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 3 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // This codec is DescriptorProto's own, so nested types decode recursively to any
                  // depth the input holds.
                  nestedTypeArg = nestedTypeArg :+ codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"nestedType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 4 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  enumTypeArg = enumTypeArg :+ EnumDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"enumType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 5 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  extensionRangeArg = extensionRangeArg :+ DescriptorProto.ExtensionRange.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"extensionRange expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 6 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  extensionArg = extensionArg :+ FieldDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"extension expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 7 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // A second options field replaces the first one wholesale; the two are not
                  // merged.
                  optionsArg = Option(MessageOptions.codec.decodeEmbedded(pbis))
                case unexpected =>
                  throw new IllegalArgumentException(s"options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 8 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  oneofDeclArg = oneofDeclArg :+ OneofDescriptorProto.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"oneofDecl expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 9 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  reservedRangeArg = reservedRangeArg :+ DescriptorProto.ReservedRange.codec.decodeEmbedded(pbis)
                case unexpected =>
                  throw new IllegalArgumentException(s"reservedRange expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case 10 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // Each reservedName entry arrives as its own tagged string, so one occurrence
                  // adds one name.
                  reservedNameArg = reservedNameArg :+ pbis.readString()
                case unexpected =>
                  throw new IllegalArgumentException(s"reservedName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $unexpected")
              }
            case default => pbis.skipField(tag)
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
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          FieldDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.nestedType.foreach { value =>
          pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          // Recursive call into this same codec for nested DescriptorProto values.
          codec.encodeEmbedded(value, pbos)
        }
        msg.enumType.foreach { value =>
          pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          EnumDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.extensionRange.foreach { value =>
          pbos.writeTag(5, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          DescriptorProto.ExtensionRange.codec.encodeEmbedded(value, pbos)
        }
        msg.extension.foreach { value =>
          pbos.writeTag(6, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          FieldDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.options match {
          case Some(value) =>
            // The options tag is written only when a value is present, so None leaves field 7 off
            // the wire.
            pbos.writeTag(7, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            MessageOptions.codec.encodeEmbedded(value, pbos)
          case None =>
        }
        msg.oneofDecl.foreach { value =>
          pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          OneofDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.reservedRange.foreach { value =>
          pbos.writeTag(9, WireFormat.WIRETYPE_LENGTH_DELIMITED)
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

  /**
   * Every field is an Option. None means the field is absent: encode skips it and sizeOf counts
   * nothing for it.
   */
  case class FieldDescriptorProto(
    name: Option[String] = None,
    extendee: Option[String] = None,
    number: Option[Int] = None,
    label: Option[FieldDescriptorProto.Label.Value] = None,
    `type`: Option[FieldDescriptorProto.Type.Value] = None,
    typeName: Option[String] = None,
    defaultValue: Option[String] = None,
    options: Option[FieldOptions] = None,
    oneofIndex: Option[Int] = None,
    jsonName: Option[String] = None)

  object FieldDescriptorProto {

    object Label extends Enumeration {
      val LABEL_OPTIONAL = Value
      val LABEL_REQUIRED = Value
      val LABEL_REPEATED = Value
      /**
       * The wire numbers are fixed by these matches, not by each Value's id, which counts from 0.
       * Reordering the vals changes the ids but not what is read or written.
       */
      object codec extends Codec[Value] {
        /**
         * Throws on any number outside 1 to 3 instead of keeping an unknown value.
         */
        val decode: (CodedInputStream => Value) = { pbis =>
          pbis.readEnum() match {
            case 1 => LABEL_OPTIONAL
            case 2 => LABEL_REQUIRED
            case 3 => LABEL_REPEATED
            case v => throw new IllegalArgumentException(s"invalid enum value: $v")
          }
        }

        /**
         * Writes the bare varint with no tag. The caller writes the tag first.
         */
        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case LABEL_OPTIONAL => pbos.writeEnumNoTag(1)
          case LABEL_REQUIRED => pbos.writeEnumNoTag(2)
          case LABEL_REPEATED => pbos.writeEnumNoTag(3)
        }

        def sizeOf(value: Value): Int = value match {
          case LABEL_OPTIONAL => CodedOutputStream.computeEnumSizeNoTag(1)
          case LABEL_REQUIRED => CodedOutputStream.computeEnumSizeNoTag(2)
          case LABEL_REPEATED => CodedOutputStream.computeEnumSizeNoTag(3)
        }
      }
    }
    object Type extends Enumeration {
      val TYPE_DOUBLE = Value
      val TYPE_FLOAT = Value
      val TYPE_INT64 = Value
      val TYPE_UINT64 = Value
      val TYPE_INT32 = Value
      val TYPE_FIXED64 = Value
      val TYPE_FIXED32 = Value
      val TYPE_BOOL = Value
      val TYPE_STRING = Value
      val TYPE_GROUP = Value
      val TYPE_MESSAGE = Value
      val TYPE_BYTES = Value
      val TYPE_UINT32 = Value
      val TYPE_ENUM = Value
      val TYPE_SFIXED32 = Value
      val TYPE_SFIXED64 = Value
      val TYPE_SINT32 = Value
      val TYPE_SINT64 = Value
      /**
       * Same scheme as Label.codec: explicit wire numbers 1 to 18, and any other number throws on
       * decode.
       */
      object codec extends Codec[Value] {
        val decode: (CodedInputStream => Value) = { pbis =>
          pbis.readEnum() match {
            case 1 => TYPE_DOUBLE
            case 2 => TYPE_FLOAT
            case 3 => TYPE_INT64
            case 4 => TYPE_UINT64
            case 5 => TYPE_INT32
            case 6 => TYPE_FIXED64
            case 7 => TYPE_FIXED32
            case 8 => TYPE_BOOL
            case 9 => TYPE_STRING
            case 10 => TYPE_GROUP
            case 11 => TYPE_MESSAGE
            case 12 => TYPE_BYTES
            case 13 => TYPE_UINT32
            case 14 => TYPE_ENUM
            case 15 => TYPE_SFIXED32
            case 16 => TYPE_SFIXED64
            case 17 => TYPE_SINT32
            case 18 => TYPE_SINT64
            case v => throw new IllegalArgumentException(s"invalid enum value: $v")
          }
        }

        /**
         * The numbers here must stay in step with decode and sizeOf, or a value will not
         * round-trip.
         */
        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case TYPE_DOUBLE => pbos.writeEnumNoTag(1)
          case TYPE_FLOAT => pbos.writeEnumNoTag(2)
          case TYPE_INT64 => pbos.writeEnumNoTag(3)
          case TYPE_UINT64 => pbos.writeEnumNoTag(4)
          case TYPE_INT32 => pbos.writeEnumNoTag(5)
          case TYPE_FIXED64 => pbos.writeEnumNoTag(6)
          case TYPE_FIXED32 => pbos.writeEnumNoTag(7)
          case TYPE_BOOL => pbos.writeEnumNoTag(8)
          case TYPE_STRING => pbos.writeEnumNoTag(9)
          case TYPE_GROUP => pbos.writeEnumNoTag(10)
          case TYPE_MESSAGE => pbos.writeEnumNoTag(11)
          case TYPE_BYTES => pbos.writeEnumNoTag(12)
          case TYPE_UINT32 => pbos.writeEnumNoTag(13)
          case TYPE_ENUM => pbos.writeEnumNoTag(14)
          case TYPE_SFIXED32 => pbos.writeEnumNoTag(15)
          case TYPE_SFIXED64 => pbos.writeEnumNoTag(16)
          case TYPE_SINT32 => pbos.writeEnumNoTag(17)
          case TYPE_SINT64 => pbos.writeEnumNoTag(18)
        }

        def sizeOf(value: Value): Int = value match {
          case TYPE_DOUBLE => CodedOutputStream.computeEnumSizeNoTag(1)
          case TYPE_FLOAT => CodedOutputStream.computeEnumSizeNoTag(2)
          case TYPE_INT64 => CodedOutputStream.computeEnumSizeNoTag(3)
          case TYPE_UINT64 => CodedOutputStream.computeEnumSizeNoTag(4)
          case TYPE_INT32 => CodedOutputStream.computeEnumSizeNoTag(5)
          case TYPE_FIXED64 => CodedOutputStream.computeEnumSizeNoTag(6)
          case TYPE_FIXED32 => CodedOutputStream.computeEnumSizeNoTag(7)
          case TYPE_BOOL => CodedOutputStream.computeEnumSizeNoTag(8)
          case TYPE_STRING => CodedOutputStream.computeEnumSizeNoTag(9)
          case TYPE_GROUP => CodedOutputStream.computeEnumSizeNoTag(10)
          case TYPE_MESSAGE => CodedOutputStream.computeEnumSizeNoTag(11)
          case TYPE_BYTES => CodedOutputStream.computeEnumSizeNoTag(12)
          case TYPE_UINT32 => CodedOutputStream.computeEnumSizeNoTag(13)
          case TYPE_ENUM => CodedOutputStream.computeEnumSizeNoTag(14)
          case TYPE_SFIXED32 => CodedOutputStream.computeEnumSizeNoTag(15)
          case TYPE_SFIXED64 => CodedOutputStream.computeEnumSizeNoTag(16)
          case TYPE_SINT32 => CodedOutputStream.computeEnumSizeNoTag(17)
          case TYPE_SINT64 => CodedOutputStream.computeEnumSizeNoTag(18)
        }
      }
    }
    object codec extends Codec[FieldDescriptorProto] {
      /**
       * Reads fields until the stream reports its end, in any order on the wire. Fields that never
       * appear stay None, so decoding empty input gives a message with every field None. A wire
       * type that does not match a known field's number throws.
       */
      override val decode: (CodedInputStream => FieldDescriptorProto) = { pbis =>
        var nameArg: Option[String] = None
        var extendeeArg: Option[String] = None
        var numberArg: Option[Int] = None
        var labelArg: Option[Label.Value] = None
        var typeArg: Option[Type.Value] = None
        var typeNameArg: Option[String] = None
        var defaultValueArg: Option[String] = None
        var optionsArg: Option[FieldOptions] = None
        var oneofIndexArg: Option[Int] = None
        var jsonNameArg: Option[String] = None
        while(!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val num = WireFormat.getTagFieldNumber(tag)
          val typ = WireFormat.getTagWireType(tag)
          num match {
            case 1 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // If a field number occurs more than once, the later value overwrites the
                  // earlier one.
                  nameArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 2 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  extendeeArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"extendee expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 3 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  numberArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"number expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 4 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  // An enum number outside 1 to 3 makes Label.codec throw, which fails the decode
                  // of the whole message.
                  labelArg = Option(Label.codec.decode(pbis))
                case _ =>
                  throw new IllegalArgumentException(s"label expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 5 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  typeArg = Option(Type.codec.decode(pbis))
                case _ =>
                  throw new IllegalArgumentException(s"type expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 6 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  typeNameArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"typeName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 7 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  defaultValueArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"defaultValue expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 8 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  // A second occurrence of field 8 replaces the earlier FieldOptions instead of
                  // merging with it.
                  optionsArg = Option(FieldOptions.codec.decodeEmbedded(pbis))
                case _ =>
                  throw new IllegalArgumentException(s"options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case 9 =>
              typ match {
                case WireFormat.WIRETYPE_VARINT =>
                  oneofIndexArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"oneofIndex expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
            case 10 =>
              typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  jsonNameArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"jsonName expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
            case _ => pbis.skipField(tag)
          }
        }
        FieldDescriptorProto(
          name = nameArg,
          extendee = extendeeArg,
          number = numberArg,
          label = labelArg,
          `type` = typeArg,
          typeName = typeNameArg,
          defaultValue = defaultValueArg,
          options = optionsArg,
          oneofIndex = oneofIndexArg,
          jsonName = jsonNameArg
         )
      }

      /**
       * Writes only the fields that are Some, in ascending field-number order. A message with
       * every field None writes nothing.
       */
      override def encode(msg: FieldDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case Some(value) => pbos.writeString(1, value)
          case None =>
        }
        msg.extendee match {
          case Some(value) => pbos.writeString(2, value)
          case None =>
        }
        msg.number match {
          case Some(value) => pbos.writeInt32(3, value)
          case None =>
        }
        msg.label match {
          case Some(value) =>
            // The enum codecs write only the value and no tag, so the tag is written here first.
            pbos.writeTag(4, WireFormat.WIRETYPE_VARINT)
            Label.codec.encode(value, pbos)
          case None =>
        }
        msg.`type` match {
          case Some(value) =>
            pbos.writeTag(5, WireFormat.WIRETYPE_VARINT)
            Type.codec.encode(value, pbos)
          case None =>
        }
        msg.typeName match {
          case Some(value) => pbos.writeString(6, value)
          case None =>
        }
        msg.defaultValue match {
          case Some(value) => pbos.writeString(7, value)
          case None =>
        }
        msg.options match {
          case Some(value) =>
            // The tag comes first, then the embedded message as written by encodeEmbedded.
            pbos.writeTag(8, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            FieldOptions.codec.encodeEmbedded(value, pbos)
          case None =>
        }
        msg.oneofIndex match {
          case Some(value) => pbos.writeInt32(9, value)
          case None =>
        }
        msg.jsonName match {
          case Some(value) => pbos.writeString(10, value)
          case None =>
        }
      }

      /**
       * Must count exactly the bytes encode writes, branch for branch. A field added to encode but
       * not here makes the size wrong for anything that relies on it.
       */
      override def sizeOf(msg: FieldDescriptorProto): Int = {
        var size = 0
        msg.name match {
          case Some(value) =>
            // For example, name "id" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, so 4.
            // Field numbers up to 15 fit in a one-byte tag, so fields 1 to 10 each cost one byte
            // here.
            val sz = CodedOutputStream.computeTagSize(1) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.extendee match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(2) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.number match {
          case Some(value) =>
            // A negative int32 is sign-extended to a ten-byte varint, so number = -1 adds 1 + 10 =
            // 11 bytes.
            val sz = CodedOutputStream.computeTagSize(3) +
              CodedOutputStream.computeInt32SizeNoTag(value)
            size += sz
          case None =>
        }
        msg.label match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(4) +
              Label.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.`type` match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(5) +
              Type.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.typeName match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(6) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.defaultValue match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(7) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.options match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(8) +
              FieldOptions.codec.sizeOfEmbedded(value)
            size += sz
          case None =>
        }
        msg.oneofIndex match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(9) +
              CodedOutputStream.computeInt32SizeNoTag(value)
            size += sz
          case None =>
        }
        msg.jsonName match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(10) +
              CodedOutputStream.computeStringSizeNoTag(value)
            size += sz
          case None =>
        }
        size
      }
    }
  }

  /**
   * Every field is an Option so that an unset field (None) stays distinct from one set to its
   * default value.
   */
  case class OneofDescriptorProto(
    name: Option[String] = None,
    options: Option[com.google.local.DescriptorProtos.OneofOptions] = None
  ) extends scala.Product with scala.Serializable

  object OneofDescriptorProto {
    object codec extends Codec[OneofDescriptorProto] {
      override val decode: CodedInputStream => OneofDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var optionsArg: Option[com.google.local.DescriptorProtos.OneofOptions] = None
        // The loop stops only when isAtEnd reports the end of the stream or of a pushed limit, so
        // a top-level decode consumes all remaining input. Empty input yields an instance with
        // every field None.
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              // Wire type 2 is length-delimited. If field 1 appears more than once, the last
              // occurrence wins.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => nameArg = Option(pbis.readString())
              // A known field number with the wrong wire type aborts the whole decode with
              // IllegalArgumentException, and no partial message is returned.
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // If field 2 appears more than once, the later options value replaces the earlier
              // one; the two are not merged.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => optionsArg = Option(com.google.local.DescriptorProtos.OneofOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => pbis.skipField(tag) // skip unknown field
          }
        }
        OneofDescriptorProto(nameArg, optionsArg)
      }

      /**
       * Fields are written in ascending field-number order. None fields are omitted entirely, so
       * absence survives a round trip.
       */
      override def encode(msg: OneofDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            // This writes the tag for field 2 with wire type 2. encodeEmbedded must follow
            // directly so the nested message sits under this tag.
            pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DescriptorProtos.OneofOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      /**
       * This must count exactly the bytes encode writes, field for field. Any field added to or
       * changed in encode needs the same change here. Example: name "abc" costs 1 tag byte + 1
       * length byte + 3 bytes = 5.
       */
      override def sizeOf(msg: OneofDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            // Tag size plus sizeOfEmbedded mirrors writeTag plus encodeEmbedded in encode.
            val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.OneofOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  /**
   * value is the repeated field. Nil means no elements and encodes to nothing.
   */
  case class EnumDescriptorProto(
    name: Option[String] = None,
    value: Seq[com.google.local.DescriptorProtos.EnumValueDescriptorProto] = Nil,
    options: Option[com.google.local.DescriptorProtos.EnumOptions] = None
  ) extends scala.Product with scala.Serializable

  object EnumDescriptorProto {
    object codec extends Codec[EnumDescriptorProto] {
      override val decode: CodedInputStream => EnumDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var valueArg: Seq[com.google.local.DescriptorProtos.EnumValueDescriptorProto] = Nil
        var optionsArg: Option[com.google.local.DescriptorProtos.EnumOptions] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // Each element arrives under its own tag. Appending keeps wire order, which encode
              // reproduces.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => valueArg = valueArg :+ com.google.local.DescriptorProtos.EnumValueDescriptorProto.codec.decodeEmbedded(pbis)
              case other => throw new IllegalArgumentException("value expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => optionsArg = Option(com.google.local.DescriptorProtos.EnumOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => pbis.skipField(tag) // skip unknown field
          }
        }
        EnumDescriptorProto(nameArg, valueArg, optionsArg)
      }

      override def encode(msg: EnumDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        // One tag is written per element, not a packed block. An empty Seq writes no bytes.
        msg.value.foreach { value =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.local.DescriptorProtos.EnumValueDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DescriptorProtos.EnumOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: EnumDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        // This sum must match the foreach in encode: n elements cost n tag bytes plus their
        // embedded sizes.
        msg.value.foreach { value =>
          val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.EnumValueDescriptorProto.codec.sizeOfEmbedded(value)
          __size += sz
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DescriptorProtos.EnumOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  case class EnumValueDescriptorProto(
    name: Option[String] = None,
    number: Option[Int] = None,
    options: Option[com.google.local.DescriptorProtos.EnumValueOptions] = None
  ) extends scala.Product with scala.Serializable

  object EnumValueDescriptorProto {
    object codec extends Codec[EnumValueDescriptorProto] {
      override val decode: CodedInputStream => EnumValueDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var numberArg: Option[Int] = None
        var optionsArg: Option[com.google.local.DescriptorProtos.EnumValueOptions] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // Wire type 0 is varint. readInt32 also accepts a negative number written as a
              // 10-byte varint.
              case WireFormat.WIRETYPE_VARINT => numberArg = Option(pbis.readInt32())
              case other => throw new IllegalArgumentException("number expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + other)
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => optionsArg = Option(com.google.local.DescriptorProtos.EnumValueOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => pbis.skipField(tag) // skip unknown field
          }
        }
        EnumValueDescriptorProto(nameArg, numberArg, optionsArg)
      }

      override def encode(msg: EnumValueDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        msg.number match {
          case None => // skip
          case Some(value) => pbos.writeInt32(2, value)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DescriptorProtos.EnumValueOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: EnumValueDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.number match {
          case None => // skip
          case Some(value) =>
            // Negative values sign-extend to a 10-byte varint, so computeInt32SizeNoTag(-1) is 10.
            // A number of -1 costs 11 bytes in all, while 1 costs 2.
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeInt32SizeNoTag(value)
            __size += sz
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DescriptorProtos.EnumValueOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  case class ServiceDescriptorProto(
    name: Option[String] = None,
    method: Seq[com.google.local.DescriptorProtos.MethodDescriptorProto] = Nil,
    options: Option[com.google.local.DescriptorProtos.ServiceOptions] = None
  ) extends scala.Product with scala.Serializable

  object ServiceDescriptorProto {
    object codec extends Codec[ServiceDescriptorProto] {
      override val decode: CodedInputStream => ServiceDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var methodArg: Seq[com.google.local.DescriptorProtos.MethodDescriptorProto] = Nil
        var optionsArg: Option[com.google.local.DescriptorProtos.ServiceOptions] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              // Each method arrives under its own tag. Appending keeps wire order, which encode
              // reproduces.
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => methodArg = methodArg :+ com.google.local.DescriptorProtos.MethodDescriptorProto.codec.decodeEmbedded(pbis)
              case other => throw new IllegalArgumentException("method expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => optionsArg = Option(com.google.local.DescriptorProtos.ServiceOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case default => pbis.skipField(tag) // skip unknown field
          }
        }
        ServiceDescriptorProto(nameArg, methodArg, optionsArg)
      }

      override def encode(msg: ServiceDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        // One tag is written per method. An empty Seq writes no bytes.
        msg.method.foreach { value =>
          pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          com.google.local.DescriptorProtos.MethodDescriptorProto.codec.encodeEmbedded(value, pbos)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(3, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DescriptorProtos.ServiceOptions.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: ServiceDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        // This must match the foreach in encode: one tag byte per method plus its embedded size.
        msg.method.foreach { value =>
          val sz = CodedOutputStream.computeTagSize(2) + com.google.local.DescriptorProtos.MethodDescriptorProto.codec.sizeOfEmbedded(value)
          __size += sz
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + com.google.local.DescriptorProtos.ServiceOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        __size
      }
    }
  }
  
  /**
   * Field numbers follow declaration order, so options is field 4 and comes before the two
   * streaming flags on the wire.
   */
  case class MethodDescriptorProto(
    name: Option[String] = None,
    inputType: Option[String] = None,
    outputType: Option[String] = None,
    options: Option[com.google.local.DescriptorProtos.MethodOptions] = None,
    clientStreaming: Option[Boolean] = None,
    serverStreaming: Option[Boolean] = None
  ) extends scala.Product with scala.Serializable

  object MethodDescriptorProto {
    object codec extends Codec[MethodDescriptorProto] {
      override val decode: CodedInputStream => MethodDescriptorProto = (pbis: CodedInputStream) => {
        var nameArg: Option[String] = None
        var inputTypeArg: Option[String] = None
        var outputTypeArg: Option[String] = None
        var optionsArg: Option[com.google.local.DescriptorProtos.MethodOptions] = None
        var clientStreamingArg: Option[Boolean] = None
        var serverStreamingArg: Option[Boolean] = None
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => nameArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 2 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => inputTypeArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("inputType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => outputTypeArg = Option(pbis.readString())
              case other => throw new IllegalArgumentException("outputType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 4 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => optionsArg = Option(com.google.local.DescriptorProtos.MethodOptions.codec.decodeEmbedded(pbis))
              case other => throw new IllegalArgumentException("options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + other)
            }
            case 5 => typ match {
              // Wire type 0. readBool treats any nonzero varint as true.
              case WireFormat.WIRETYPE_VARINT => clientStreamingArg = Option(pbis.readBool())
              case other => throw new IllegalArgumentException("clientStreaming expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + other)
            }
            case 6 => typ match {
              case WireFormat.WIRETYPE_VARINT => serverStreamingArg = Option(pbis.readBool())
              case other => throw new IllegalArgumentException("serverStreaming expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + other)
            }
            case default => pbis.skipField(tag) // skip unknown field
          }
        }
        MethodDescriptorProto(nameArg, inputTypeArg, outputTypeArg, optionsArg, clientStreamingArg, serverStreamingArg)
      }

      override def encode(msg: MethodDescriptorProto, pbos: CodedOutputStream): Unit = {
        msg.name match {
          case None => // skip
          case Some(value) => pbos.writeString(1, value)
        }
        msg.inputType match {
          case None => // skip
          case Some(value) => pbos.writeString(2, value)
        }
        msg.outputType match {
          case None => // skip
          case Some(value) => pbos.writeString(3, value)
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            pbos.writeTag(4, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            com.google.local.DescriptorProtos.MethodOptions.codec.encodeEmbedded(value, pbos)
        }
        msg.clientStreaming match {
          case None => // skip
          // Some(false) is still written, as 2 bytes, so it decodes back to Some(false) rather
          // than None.
          case Some(value) => pbos.writeBool(5, value)
        }
        msg.serverStreaming match {
          case None => // skip
          case Some(value) => pbos.writeBool(6, value)
        }
      }

      override def sizeOf(msg: MethodDescriptorProto): Int = {
        var __size = 0
        msg.name match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.inputType match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.outputType match {
          case None => // skip
          case Some(value) => {
            val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeStringSizeNoTag(value)
            __size += sz
          }
        }
        msg.options match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(4) + com.google.local.DescriptorProtos.MethodOptions.codec.sizeOfEmbedded(value)
            __size += sz
        }
        msg.clientStreaming match {
          case None => // skip
          case Some(value) =>
            // computeBoolSizeNoTag is always 1, so each set flag adds 2 bytes.
            val sz = CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeBoolSizeNoTag(value)
            __size += sz
        }
        msg.serverStreaming match {
          case None => // skip
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(6) + CodedOutputStream.computeBoolSizeNoTag(value)
            __size += sz
        }
        __size
      }
    }
  }

object FileOptions {
  object OptimizeMode extends Enumeration {
    val SPEED, CODE_SIZE, LITE_RUNTIME = Value
    object codec extends Codec[Value] {
      /**
       * Wire numbers 1 to 3 map to the enum by hand because Scala Enumeration gives these values
       * the ids 0 to 2, so encoding with `id` would shift every value by one.
       */
      val decode: CodedInputStream => Value = pbis => pbis.readEnum match {
        case 1 => SPEED
        case 2 => CODE_SIZE
        case 3 => LITE_RUNTIME
        // An unlisted enum number fails the whole decode instead of being kept or mapped to a
        // default.
        case invalid => throw new IllegalArgumentException(s"invalid enum value: $invalid")
      }
      /**
       * This and sizeOf must agree on each value's number. Every number here is below 128, so each
       * takes one varint byte.
       */
      def encode(value: Value, pbos: CodedOutputStream) = value match {
        case SPEED => pbos.writeEnumNoTag(1)
        case CODE_SIZE => pbos.writeEnumNoTag(2)
        case LITE_RUNTIME => pbos.writeEnumNoTag(3)
      }
      def sizeOf(value: Value) = value match {
        case SPEED => CodedOutputStream.computeEnumSizeNoTag(1)
        case CODE_SIZE => CodedOutputStream.computeEnumSizeNoTag(2)
        case LITE_RUNTIME => CodedOutputStream.computeEnumSizeNoTag(3)
      }
    }
  }

  object codec extends Codec[FileOptions]{
    /**
     * Reads tag-value pairs until the stream ends. Empty input gives a FileOptions with every
     * field None and no uninterpreted options.
     */
    override val decode: CodedInputStream => FileOptions = { pbis =>
      var javaPackageArg: Option[String] = None
      var javaOuterClassnameArg: Option[String] = None
      var optimizeForArg: Option[FileOptions.OptimizeMode.Value] = None
      var javaMultipleFilesArg: Option[Boolean] = None
      var goPackageArg: Option[String] = None
      var ccGenericServicesArg: Option[Boolean] = None
      var javaGenericServicesArg: Option[Boolean] = None
      var pyGenericServicesArg: Option[Boolean] = None
      var javaGenerateEqualsAndHashArg: Option[Boolean] = None
      var deprecatedArg: Option[Boolean] = None
      var javaStringCheckUtf8Arg: Option[Boolean] = None
      var ccEnableArenasArg: Option[Boolean] = None
      var objcClassPrefixArg: Option[String] = None
      var csharpNamespaceArg: Option[String] = None
      var swiftPrefixArg: Option[String] = None
      var phpClassPrefixArg: Option[String] = None
      var phpNamespaceArg: Option[String] = None
      // Holds every occurrence of field 999 in wire order, unlike the single-valued fields above,
      // where a later occurrence overwrites an earlier one.
      var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
      while(!pbis.isAtEnd) {
        val tag = pbis.readTag()
        val typ = WireFormat.getTagWireType(tag)
        val num = WireFormat.getTagFieldNumber(tag)
        // A known field number arriving with an unexpected wire type throws an
        // IllegalArgumentException naming the field, rather than being reinterpreted.
        num match {
          case 1 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // If field 1 appears more than once, the last value read wins.
                javaPackageArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"javaPackage expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 8 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                javaOuterClassnameArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"javaOuterClassname expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 9 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                // The enum decoder reads the varint itself, so an out-of-range number throws from
                // inside this branch.
                optimizeForArg = Option(OptimizeMode.codec.decode(pbis))
              case typ =>
                throw new IllegalArgumentException(s"optimizeFor expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 10 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                javaMultipleFilesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaMultipleFiles expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 11 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                goPackageArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"goPackage expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 16 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                ccGenericServicesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"ccGenericServices expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 17 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                javaGenericServicesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaGenericServices expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 18 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                pyGenericServicesArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"pyGenericServices expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 20 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                javaGenerateEqualsAndHashArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaGenerateEqualsAndHash expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 23 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                deprecatedArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 27 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                javaStringCheckUtf8Arg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"javaStringCheckUtf8 expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 31 =>
            typ match {
              case WireFormat.WIRETYPE_VARINT =>
                ccEnableArenasArg = Option(pbis.readBool())
              case typ =>
                throw new IllegalArgumentException(s"ccEnableArenas expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
            }
          case 36 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                objcClassPrefixArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"objcClassPrefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 37 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                csharpNamespaceArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"csharpNamespace expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 39 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                swiftPrefixArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"swiftPrefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 40 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                phpClassPrefixArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"phpClassPrefix expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 41 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                phpNamespaceArg = Option(pbis.readString())
              case typ =>
                throw new IllegalArgumentException(s"phpNamespace expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case 999 =>
            typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Each embedded message is appended, so repeats accumulate and are never replaced.
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case typ =>
                throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
          case _ => pbis.skipField(tag)
        }
      }
      FileOptions(
        javaPackage = javaPackageArg,
        javaOuterClassname = javaOuterClassnameArg,
        optimizeFor = optimizeForArg,
        javaMultipleFiles = javaMultipleFilesArg,
        goPackage = goPackageArg,
        ccGenericServices = ccGenericServicesArg,
        javaGenericServices = javaGenericServicesArg,
        pyGenericServices = pyGenericServicesArg,
        javaGenerateEqualsAndHash = javaGenerateEqualsAndHashArg,
        deprecated = deprecatedArg,
        javaStringCheckUtf8 = javaStringCheckUtf8Arg,
        ccEnableArenas = ccEnableArenasArg,
        objcClassPrefix = objcClassPrefixArg,
        csharpNamespace = csharpNamespaceArg,
        swiftPrefix = swiftPrefixArg,
        phpClassPrefix = phpClassPrefixArg,
        phpNamespace = phpNamespaceArg,
        uninterpretedOption = uninterpretedOptionArg
      )
    }
    /**
     * Writes fields in ascending field-number order and skips any field that is None. The wire
     * form thus tells an unset option apart from one set to false or to an empty string.
     */
    override def encode(msg: FileOptions, pbos: CodedOutputStream): Unit = {
      msg.javaPackage match {
        case Some(v) => pbos.writeString(1, v)
        case None =>
      }
      msg.javaOuterClassname match {
        case Some(v) => pbos.writeString(8, v)
        case None =>
      }
      msg.optimizeFor match {
        case Some(v) =>
          // Writes the tag by hand because the enum codec writes only the value. The 0 here is the
          // varint wire type, matching what decode checks for field 9.
          pbos.writeTag(9, WireFormat.WIRETYPE_VARINT)
          OptimizeMode.codec.encode(v, pbos)
        case None =>
      }
      msg.javaMultipleFiles match {
        case Some(v) => pbos.writeBool(10, v)
        case None =>
      }
      msg.goPackage match {
        case Some(v) => pbos.writeString(11, v)
        case None =>
      }
      msg.ccGenericServices match {
        case Some(v) => pbos.writeBool(16, v)
        case None =>
      }
      msg.javaGenericServices match {
        case Some(v) => pbos.writeBool(17, v)
        case None =>
      }
      msg.pyGenericServices match {
        case Some(v) => pbos.writeBool(18, v)
        case None =>
      }
      msg.javaGenerateEqualsAndHash match {
        case Some(v) => pbos.writeBool(20, v)
        case None =>
      }
      msg.deprecated match {
        case Some(v) => pbos.writeBool(23, v)
        case None =>
      }
      msg.javaStringCheckUtf8 match {
        case Some(v) => pbos.writeBool(27, v)
        case None =>
      }
      msg.ccEnableArenas match {
        case Some(v) => pbos.writeBool(31, v)
        case None =>
      }
      msg.objcClassPrefix match {
        case Some(v) => pbos.writeString(36, v)
        case None =>
      }
      msg.csharpNamespace match {
        case Some(v) => pbos.writeString(37, v)
        case None =>
      }
      msg.swiftPrefix match {
        case Some(v) => pbos.writeString(39, v)
        case None =>
      }
      msg.phpClassPrefix match {
        case Some(v) => pbos.writeString(40, v)
        case None =>
      }
      msg.phpNamespace match {
        case Some(v) => pbos.writeString(41, v)
        case None =>
      }
      msg.uninterpretedOption.foreach { v =>
        // The 2 here is the length-delimited wire type that decode requires for field 999.
        pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
        UninterpretedOption.codec.encodeEmbedded(v, pbos)
      }
    }
    /**
     * Must count exactly the bytes encode writes for each present field. If a field is added to
     * encode but not here, the total comes out too small.
     */
    override def sizeOf(msg: FileOptions): Int = {
      var size = 0
      msg.javaPackage match {
        case Some(v) =>
          // Tag size depends only on the field number. Fields 1 to 15 take one byte, so
          // javaPackage = "ab" costs 1 tag + 1 length + 2 = 4 bytes.
          val sz =  CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaOuterClassname match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(8) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.optimizeFor match {
        case Some(v) =>
          // Tag plus one enum byte, so optimizeFor always adds 2 bytes when set.
          val sz = CodedOutputStream.computeTagSize(9) + OptimizeMode.codec.sizeOf(v)
          size += sz
        case None =>
      }
      msg.javaMultipleFiles match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(10) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.goPackage match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(11) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.ccGenericServices match {
        case Some(v) =>
          // Field 16 shifted left by 3 is 128, which needs a two-byte varint. A bool here
          // therefore costs 2 + 1 = 3 bytes.
          val sz = CodedOutputStream.computeTagSize(16) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaGenericServices match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(17) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.pyGenericServices match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(18) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaGenerateEqualsAndHash match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(20) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.deprecated match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(23) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.javaStringCheckUtf8 match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(27) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.ccEnableArenas match {
        case Some(v) =>
          val sz = CodedOutputStream.computeTagSize(31) + CodedOutputStream.computeBoolSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.objcClassPrefix match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(36) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.csharpNamespace match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(37) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.swiftPrefix match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(39) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.phpClassPrefix match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(40) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.phpNamespace match {
        case Some(v) =>
          val sz =  CodedOutputStream.computeTagSize(41) + CodedOutputStream.computeStringSizeNoTag(v)
          size += sz
        case None =>
      }
      msg.uninterpretedOption.foreach { v =>
        // 999 shifted left by 3 is 7992, which still fits in two varint bytes. Each uninterpreted
        // option costs 2 bytes of tag plus whatever sizeOfEmbedded reports, and that must match
        // what encodeEmbedded writes.
        val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(v)
        size += sz
      }
      size
    }
  }
}

/**
 * Every field defaults to None or Nil, so FileOptions() encodes to zero bytes and sizeOf returns 0
 * for it.
 */
case class FileOptions(
  javaPackage: Option[String] = None,
  javaOuterClassname: Option[String] = None,
  optimizeFor: Option[FileOptions.OptimizeMode.Value] = None,
  javaMultipleFiles: Option[Boolean] = None,
  goPackage: Option[String] = None,
  ccGenericServices: Option[Boolean] = None,
  javaGenericServices: Option[Boolean] = None,
  pyGenericServices: Option[Boolean] = None,
  javaGenerateEqualsAndHash: Option[Boolean] = None,
  deprecated: Option[Boolean] = None,
  javaStringCheckUtf8: Option[Boolean] = None,
  ccEnableArenas: Option[Boolean] = None,
  objcClassPrefix: Option[String] = None,
  csharpNamespace: Option[String] = None,
  swiftPrefix: Option[String] = None,
  phpClassPrefix: Option[String] = None,
  phpNamespace: Option[String] = None,
  uninterpretedOption: Seq[UninterpretedOption] = Nil
)

  // Option messages of DescriptorProtos (message, field and oneof options),
  // their wire codecs, and the enum types that field options use.
  case class MessageOptions(
    messageSetWireFormat: Option[Boolean] = None,
    noStandardDescriptorAccessor: Option[Boolean] = None,
    deprecated: Option[Boolean] = None,
    mapEntry: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  object MessageOptions {
    object codec extends Codec[MessageOptions] {
      /**
       * Fields may arrive in any order. A repeated singular field overwrites the earlier one, so
       * the last occurrence wins. Empty input yields an instance with every option None and
       * uninterpretedOption Nil.
       */
      override val decode: CodedInputStream => MessageOptions = pbis => {
        var messageSetWireFormatArg: Option[Boolean] = None
        var noStandardDescriptorAccessorArg: Option[Boolean] = None
        var deprecatedArg: Option[Boolean] = None
        var mapEntryArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        // Each pass consumes one tag and then that field's payload. A known field number carrying
        // the wrong wire type throws IllegalArgumentException instead of being read as some other
        // type.
        while (!pbis.isAtEnd()) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                messageSetWireFormatArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("messageSetWireFormat expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 2 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                noStandardDescriptorAccessorArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("noStandardDescriptorAccessor expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                deprecatedArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 7 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                mapEntryArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("mapEntry expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 999 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                // Occurrences are appended, so the decoded Seq keeps wire order. Field 999 may
                // repeat any number of times.
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException("uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ)
            }
            case _ => pbis.skipField(tag)
          }
        }
        MessageOptions(messageSetWireFormatArg, noStandardDescriptorAccessorArg, deprecatedArg, mapEntryArg, uninterpretedOptionArg)
      }

      /**
       * Fields are written in ascending field-number order. None omits a field entirely, while
       * Some(false) is still written, so presence survives a round trip.
       */
      override def encode(msg: MessageOptions, pbos: CodedOutputStream): Unit = {
        msg.messageSetWireFormat match {
          case Some(value) =>
            pbos.writeBool(1, value)
          case None =>
        }
        msg.noStandardDescriptorAccessor match {
          case Some(value) =>
            pbos.writeBool(2, value)
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            pbos.writeBool(3, value)
          case None =>
        }
        msg.mapEntry match {
          case Some(value) =>
            pbos.writeBool(7, value)
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          // The 2 is the length-delimited wire type, matching what decode requires for field 999.
          pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          UninterpretedOption.codec.encodeEmbedded(value, pbos)
        }
      }

      /**
       * This must count exactly the bytes encode writes, one term per written field of tag size
       * plus payload size. Any field added to encode needs a matching term here.
       */
      override def sizeOf(msg: MessageOptions): Int = {
        var size = 0
        msg.messageSetWireFormat match {
          case Some(value) =>
            // Tag numbers 1 to 15 take one byte and a bool takes one byte, so a set flag adds 2
            // bytes. For example, mapEntry = Some(true) adds 2.
            val sz = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.noStandardDescriptorAccessor match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.mapEntry match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(7) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          // The tag for 999 needs two bytes, because 999 << 3 is 7992, which is at least 128 and
          // below 16384.
          val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
          size += sz
        }
        size
      }
    }
  }

  case class FieldOptions(
    ctype: Option[FieldOptions.CType.Value] = None,
    packed: Option[Boolean] = None,
    deprecated: Option[Boolean] = None,
    `lazy`: Option[Boolean] = None,
    jstype: Option[FieldOptions.JSType.Value] = None,
    weak: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  object FieldOptions {
    object CType extends Enumeration {
      /**
       * The wire numbers are spelled out in decode, encode and sizeOf. A new Value must be added
       * to all three, or encode and sizeOf raise MatchError for it.
       */
      val STRING, CORD, STRING_PIECE = Value
      object codec extends Codec[Value] {
        /**
         * The field tag has already been consumed by the caller, so this reads only the varint
         * payload.
         */
        val decode: CodedInputStream => Value = pbis => { 
          val number = pbis.readEnum()
          number match {
            case 0 => CType.STRING
            case 1 => CType.CORD
            case 2 => CType.STRING_PIECE
            // An enum number outside 0 to 2 is rejected rather than kept. A message carrying a
            // newer ctype value therefore fails to decode as a whole.
            case _ => throw new IllegalArgumentException("invalid enum value: " + number)
          }
        }

        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case CType.STRING =>
            // The NoTag form is used because FieldOptions.codec writes the tag itself before
            // calling this.
            pbos.writeEnumNoTag(0)
          case CType.CORD =>
            pbos.writeEnumNoTag(1)
          case CType.STRING_PIECE =>
            pbos.writeEnumNoTag(2)
        }

        def sizeOf(value: Value): Int = value match {
          case CType.STRING =>
            // Values 0 to 2 each encode as a single varint byte, so every case returns 1.
            CodedOutputStream.computeEnumSizeNoTag(0)
          case CType.CORD =>
            CodedOutputStream.computeEnumSizeNoTag(1)
          case CType.STRING_PIECE =>
            CodedOutputStream.computeEnumSizeNoTag(2)
        }
      }
    }
    object JSType extends Enumeration {
      val JS_NORMAL, JS_STRING, JS_NUMBER = Value
      object codec extends Codec[Value] {
        val decode: CodedInputStream => Value = pbis => { 
          val number = pbis.readEnum()
          number match {
            case 0 => JSType.JS_NORMAL
            case 1 => JSType.JS_STRING
            case 2 => JSType.JS_NUMBER
            // Unknown jstype numbers throw the same way CType does, failing the whole FieldOptions
            // decode.
            case _ => throw new IllegalArgumentException("invalid enum value: " + number)
          }
        }

        def encode(value: Value, pbos: CodedOutputStream): Unit = value match {
          case JSType.JS_NORMAL =>
            pbos.writeEnumNoTag(0)
          case JSType.JS_STRING =>
            pbos.writeEnumNoTag(1)
          case JSType.JS_NUMBER =>
            pbos.writeEnumNoTag(2)
        }

        def sizeOf(value: Value): Int = value match {
          case JSType.JS_NORMAL =>
            CodedOutputStream.computeEnumSizeNoTag(0)
          case JSType.JS_STRING =>
            CodedOutputStream.computeEnumSizeNoTag(1)
          case JSType.JS_NUMBER =>
            CodedOutputStream.computeEnumSizeNoTag(2)
        }
      }
    }

    object codec extends Codec[FieldOptions] {
      override val decode: CodedInputStream => FieldOptions = pbis => {
        var ctypeArg: Option[CType.Value] = None
        var packedArg: Option[Boolean] = None
        var deprecatedArg: Option[Boolean] = None
        var lazyArg: Option[Boolean] = None
        var jstypeArg: Option[JSType.Value] = None
        var weakArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        while (!pbis.isAtEnd()) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                // The enum codec throws on an unrecognized number, and that exception propagates
                // out of this decode.
                ctypeArg = Option(CType.codec.decode(pbis))
              case _ =>
                throw new IllegalArgumentException("ctype expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 2 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                packedArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("packed expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 3 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                deprecatedArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 5 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                lazyArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("lazy expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 6 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                jstypeArg = Option(JSType.codec.decode(pbis))
              case _ =>
                throw new IllegalArgumentException("jstype expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 10 => typ match {
              case WireFormat.WIRETYPE_VARINT =>
                weakArg = Option(pbis.readBool())
              case _ =>
                throw new IllegalArgumentException("weak expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ)
            }
            case 999 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException("uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ)
            }
            case _ => pbis.skipField(tag)
          }
        }
        FieldOptions(ctypeArg, packedArg, deprecatedArg, lazyArg, jstypeArg, weakArg, uninterpretedOptionArg)
      }

      override def encode(msg: FieldOptions, pbos: CodedOutputStream): Unit = {
        msg.ctype match {
          case Some(value) =>
            // The 0 is the varint wire type. This tag must precede the bare enum payload that
            // CType.codec.encode writes, because decode checks for VARINT on field 1.
            pbos.writeTag(1, WireFormat.WIRETYPE_VARINT)
            CType.codec.encode(value, pbos)
          case None =>
        }
        msg.packed match {
          case Some(value) =>
            pbos.writeBool(2, value)
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            pbos.writeBool(3, value)
          case None =>
        }
        msg.`lazy` match {
          case Some(value) =>
            pbos.writeBool(5, value)
          case None =>
        }
        msg.jstype match {
          case Some(value) =>
            // The same VARINT tag rule applies to field 6, so it has to be written before
            // JSType.codec.encode.
            pbos.writeTag(6, WireFormat.WIRETYPE_VARINT)
            JSType.codec.encode(value, pbos)
          case None =>
        }
        msg.weak match {
          case Some(value) =>
            pbos.writeBool(10, value)
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          UninterpretedOption.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: FieldOptions): Int = {
        var size = 0
        msg.ctype match {
          case Some(value) =>
            // Field 1's tag is one byte and the enum payload is one byte, so a set ctype adds 2.
            val sz = CodedOutputStream.computeTagSize(1) + CType.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.packed match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.deprecated match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(3) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.`lazy` match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        msg.jstype match {
          case Some(value) =>
            val sz = CodedOutputStream.computeTagSize(6) + JSType.codec.sizeOf(value)
            size += sz
          case None =>
        }
        msg.weak match {
          case Some(value) =>
            // Field 10 still fits a one-byte tag, because 10 << 3 is 80, which is below 128.
            val sz = CodedOutputStream.computeTagSize(10) + CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
          case None =>
        }
        for (value <- msg.uninterpretedOption) {
          val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
          size += sz
        }
        size
      }
    }
  }

  case class OneofOptions(
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  object OneofOptions {
    object codec extends Codec[OneofOptions] {
      /**
       * Only field 999 is recognized here, so a message without it decodes to OneofOptions(Nil).
       */
      override val decode: CodedInputStream => OneofOptions = pbis => {
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        while (!pbis.isAtEnd()) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 999 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                uninterpretedOptionArg = uninterpretedOptionArg :+ UninterpretedOption.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException("uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got " + typ)
            }
            case _ => pbis.skipField(tag)
          }
        }
        OneofOptions(uninterpretedOptionArg)
      }

      /**
       * An empty uninterpretedOption writes nothing, and sizeOf then returns 0.
       */
      override def encode(msg: OneofOptions, pbos: CodedOutputStream): Unit = {
        for (value <- msg.uninterpretedOption) {
          pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          UninterpretedOption.codec.encodeEmbedded(value, pbos)
        }
      }

      override def sizeOf(msg: OneofOptions): Int = {
        var size = 0
        for (value <- msg.uninterpretedOption) {
          val sz = CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
          size += sz
        }
        size
      }
    }
  }

  case class EnumOptions (
    allowAlias: Option[Boolean] = None,
    deprecated: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object EnumOptions {
    object codec extends Codec[EnumOptions] {
      /**
       * Empty input never enters the loop and yields all fields None and the list Nil. A scalar
       * field seen twice keeps the last value read, because each hit overwrites the var.
       */
      override val decode = (pbis: CodedInputStream) => {
        var allowAliasArg: Option[Boolean] = None
        var deprecatedArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 2 =>
              allowAliasArg = typ match {
                case WireFormat.WIRETYPE_VARINT => Option(pbis.readBool())
                // A known field number with the wrong wire type fails the whole decode here
                // instead of being skipped.
                case t => throw new IllegalArgumentException(s"allowAlias expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 3 =>
              deprecatedArg = typ match {
                case WireFormat.WIRETYPE_VARINT => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              // Repeated entries keep wire order. Each field-999 tag adds one element, so two
              // separate entries on the wire become two elements.
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => pbis.skipField(tag) //ignore unknown field
          }
        }
        new EnumOptions(allowAliasArg, deprecatedArg, uninterpretedOptionArg)
      }

      /**
       * Fields go out in ascending field number. None writes nothing, so it decodes back as None.
       * Some(false) is written explicitly and survives a round trip.
       */
      override def encode(msg: EnumOptions, pbos: CodedOutputStream): Unit = {
        msg.allowAlias match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(2, value)
        }
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(3, value)
        }
        msg.uninterpretedOption foreach {
          case value =>
            // The second argument is the wire type, 2 for length-delimited, which the decoder
            // requires for field 999.
            pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      /**
       * Must add exactly what encode writes, field by field. A field added to encode without a
       * matching term here gives a size that disagrees with the bytes written.
       */
      override def sizeOf(msg: EnumOptions): Int = {
        var size = 0
        msg.allowAlias match {
          case None => //skip
          case Some(value) => 
            // The tag for field 2 is one varint byte (2 << 3 = 16) and a bool is one byte, so a
            // present allowAlias adds 2.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(2) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(3) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            // Field 999 needs a two-byte tag, because 999 << 3 = 7992 is below 16384.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
  case class EnumValueOptions (
    deprecated: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object EnumValueOptions {
    object codec extends Codec[EnumValueOptions] {
      override val decode = (pbis: CodedInputStream) => {
        var deprecatedArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 1 =>
              deprecatedArg = typ match {
                case WireFormat.WIRETYPE_VARINT => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => pbis.skipField(tag) //ignore unknown field
          }
        }
        new EnumValueOptions(deprecatedArg, uninterpretedOptionArg)
      }

      override def encode(msg: EnumValueOptions, pbos: CodedOutputStream): Unit = {
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(1, value)
        }
        msg.uninterpretedOption foreach {
          case value =>
            pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      override def sizeOf(msg: EnumValueOptions): Int = {
        var size = 0
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(1) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
  case class ServiceOptions (
    deprecated: Option[Boolean] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object ServiceOptions {
    object codec extends Codec[ServiceOptions] {
      override val decode = (pbis: CodedInputStream) => {
        var deprecatedArg: Option[Boolean] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 33 =>
              deprecatedArg = typ match {
                case WireFormat.WIRETYPE_VARINT => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => pbis.skipField(tag) //ignore unknown field
          }
        }
        new ServiceOptions(deprecatedArg, uninterpretedOptionArg)
      }

      override def encode(msg: ServiceOptions, pbos: CodedOutputStream): Unit = {
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(33, value)
        }
        msg.uninterpretedOption foreach {
          case value =>
            pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      override def sizeOf(msg: ServiceOptions): Int = {
        var size = 0
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            // Field 33 gives 33 << 3 = 264, which is above 127, so the tag takes two bytes and a
            // present flag costs 3.
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(33) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }
  
  case class MethodOptions (
    deprecated: Option[Boolean] = None,
    idempotencyLevel: Option[MethodOptions.IdempotencyLevel.`IdempotencyLevel`] = None,
    uninterpretedOption: Seq[UninterpretedOption] = Nil
  )
  
  object MethodOptions {
    object IdempotencyLevel extends Enumeration {
      type `IdempotencyLevel` = Value
      /**
       * Wire numbers come from the explicit matches in codec, not from declaration order, so
       * reordering these vals does not change the encoding.
       */
      val `IDEMPOTENCY_UNKNOWN`, `NO_SIDE_EFFECTS`, `IDEMPOTENT` = Value
      
      object codec extends Codec[`IdempotencyLevel`] {
        val decode = (pbis: CodedInputStream) => {
          pbis.readEnum() match {
            case 0 => `IDEMPOTENCY_UNKNOWN`
            case 1 => `NO_SIDE_EFFECTS`
            case 2 => `IDEMPOTENT`
            // Numbers outside 0 to 2 throw instead of mapping to a fallback, so a message carrying
            // a newer level fails to decode.
            case i => throw new IllegalArgumentException(s"invalid enum value: $i")
          }
        }
        
        /**
         * Writes only the varint value. The caller must write the field tag with wire type 0
         * first, as MethodOptions.codec.encode does for field 34.
         */
        def encode(value: `IdempotencyLevel`, pbos: CodedOutputStream): Unit = {
          value match {
            case `IDEMPOTENCY_UNKNOWN` => pbos.writeEnumNoTag(0)
            case `NO_SIDE_EFFECTS` => pbos.writeEnumNoTag(1)
            case `IDEMPOTENT` => pbos.writeEnumNoTag(2)
          }
        }
        
        def sizeOf(value: `IdempotencyLevel`): Int = {
          value match {
            // Each level is one varint byte, so field 34 totals 3 bytes with its two-byte tag.
            case `IDEMPOTENCY_UNKNOWN` => com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(0)
            case `NO_SIDE_EFFECTS` => com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(1)
            case `IDEMPOTENT` => com.google.protobuf.CodedOutputStream.computeEnumSizeNoTag(2)
          }
        }
      }
    }
    object codec extends Codec[MethodOptions] {
      override val decode = (pbis: CodedInputStream) => {
        var deprecatedArg: Option[Boolean] = None
        var idempotencyLevelArg: Option[MethodOptions.IdempotencyLevel.`IdempotencyLevel`] = None
        var uninterpretedOptionArg: Seq[UninterpretedOption] = Nil
        
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          
          num match {
            case 33 =>
              deprecatedArg = typ match {
                case WireFormat.WIRETYPE_VARINT => Option(pbis.readBool())
                case t => throw new IllegalArgumentException(s"deprecated expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 34 =>
              idempotencyLevelArg = typ match {
                // The enum codec reads the varint directly, so this branch must only run after the
                // wire type has been checked as 0.
                case WireFormat.WIRETYPE_VARINT => Option(MethodOptions.IdempotencyLevel.codec.decode(pbis))
                case t => throw new IllegalArgumentException(s"idempotencyLevel expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $t")
              }
            case 999 =>
              uninterpretedOptionArg =  uninterpretedOptionArg :+ (typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => UninterpretedOption.codec.decodeEmbedded(pbis) 
                case t => throw new IllegalArgumentException(s"uninterpretedOption expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $t")
              })
            case _ => pbis.skipField(tag) //ignore unknown field
          }
        }
        new MethodOptions(deprecatedArg, idempotencyLevelArg, uninterpretedOptionArg)
      }

      override def encode(msg: MethodOptions, pbos: CodedOutputStream): Unit = {
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            pbos.writeBool(33, value)
        }
        msg.idempotencyLevel match {
          case None => //skip
          case Some(value) => 
            // Wire type 0 matches the check in decode. The enum codec adds no tag of its own.
            pbos.writeTag(34, WireFormat.WIRETYPE_VARINT)
            MethodOptions.IdempotencyLevel.codec.encode(value, pbos)
        }
        msg.uninterpretedOption foreach {
          case value =>
            pbos.writeTag(999, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            UninterpretedOption.codec.encodeEmbedded(value, pbos) 
        }
      }
  
      override def sizeOf(msg: MethodOptions): Int = {
        var size = 0
        msg.deprecated match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(33) + com.google.protobuf.CodedOutputStream.computeBoolSizeNoTag(value)
            size += sz
        }
        msg.idempotencyLevel match {
          case None => //skip
          case Some(value) => 
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(34) + MethodOptions.IdempotencyLevel.codec.sizeOf(value)
            size += sz
        }
        msg.uninterpretedOption foreach {
          case value =>
            val sz = com.google.protobuf.CodedOutputStream.computeTagSize(999) + UninterpretedOption.codec.sizeOfEmbedded(value)
            size += sz
        }
        size
      }
    }
  }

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
                case _ => pbis.skipField(tag)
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
              case _ => pbis.skipField(tag)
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
              pbos.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED)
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
                // Path and span entries are read as their own varint-tagged values or as a
                // length-delimited (packed) run.
                case 1 => pathArg = {
                  if(typ == WireFormat.WIRETYPE_VARINT) {
                    pathArg :+ pbis.readInt32()
                  } else if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    val limit = pbis.pushLimit(pbis.readRawVarint32())
                    while(pbis.getBytesUntilLimit() > 0) pathArg = pathArg :+ pbis.readInt32()
                    pbis.popLimit(limit)
                    pathArg
                  } else {
                    throw new java.lang.IllegalArgumentException("path expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got " + typ);
                  }
                }
                case 2 => spanArg = {
                  if(typ == WireFormat.WIRETYPE_VARINT) {
                    spanArg :+ pbis.readInt32()
                  } else if(typ == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    val limit = pbis.pushLimit(pbis.readRawVarint32())
                    while(pbis.getBytesUntilLimit() > 0) spanArg = spanArg :+ pbis.readInt32()
                    pbis.popLimit(limit)
                    spanArg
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
                case _ => pbis.skipField(tag)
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
              case _ => pbis.skipField(tag)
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
              pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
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

  case class GeneratedCodeInfo(
    annotation: Seq[GeneratedCodeInfo.Annotation] = Nil
  )

  object GeneratedCodeInfo {

    case class Annotation(
      path: Seq[Int] = Nil,
      sourceFile: Option[String] = None,
      begin: Option[Int] = None,
      end: Option[Int] = None
    )

    object Annotation {
      object codec extends Codec[Annotation] {
        override val decode: CodedInputStream => Annotation = { pbis =>
          var pathArg: Seq[Int] = Nil
          var sourceFileArg: Option[String] = None
          var beginArg: Option[Int] = None
          var endArg: Option[Int] = None
          while (!pbis.isAtEnd) {
            val tag = pbis.readTag()
            val typ = WireFormat.getTagWireType(tag)
            val num = WireFormat.getTagFieldNumber(tag)
            num match {
              case 1 => typ match {
                case WireFormat.WIRETYPE_VARINT => pathArg :+= pbis.readInt32()
                case WireFormat.WIRETYPE_LENGTH_DELIMITED =>
                  val limit = pbis.pushLimit(pbis.readRawVarint32())
                  while (pbis.getBytesUntilLimit > 0) pathArg :+= pbis.readInt32()
                  pbis.popLimit(limit)
                case _ =>
                  throw new IllegalArgumentException(s"path expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
              case 2 => typ match {
                case WireFormat.WIRETYPE_LENGTH_DELIMITED => sourceFileArg = Option(pbis.readString())
                case _ =>
                  throw new IllegalArgumentException(s"sourceFile expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
              }
              case 3 => typ match {
                case WireFormat.WIRETYPE_VARINT => beginArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"begin expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
              case 4 => typ match {
                case WireFormat.WIRETYPE_VARINT => endArg = Option(pbis.readInt32())
                case _ =>
                  throw new IllegalArgumentException(s"end expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
              }
              case _ => pbis.skipField(tag)
            }
          }
          Annotation(pathArg, sourceFileArg, beginArg, endArg)
        }

        override def encode(msg: Annotation, pbos: CodedOutputStream): Unit = {
          for (path <- msg.path) {
            pbos.writeInt32(1, path)
          }
          msg.sourceFile match {
            case None =>
            case Some(sourceFile) => pbos.writeString(2, sourceFile)
          }
          msg.begin match {
            case None =>
            case Some(begin) => pbos.writeInt32(3, begin)
          }
          msg.end match {
            case None =>
            case Some(end) => pbos.writeInt32(4, end)
          }
        }

        override def sizeOf(msg: Annotation): Int = {
          var size = 0
          for (path <- msg.path) {
            size += CodedOutputStream.computeTagSize(1) +
              CodedOutputStream.computeInt32SizeNoTag(path)
          }
          msg.sourceFile match {
            case None =>
            case Some(sourceFile) =>
              size += CodedOutputStream.computeTagSize(2) +
                CodedOutputStream.computeStringSizeNoTag(sourceFile)
          }
          msg.begin match {
            case None =>
            case Some(begin) =>
              size += CodedOutputStream.computeTagSize(3) +
                CodedOutputStream.computeInt32SizeNoTag(begin)
          }
          msg.end match {
            case None =>
            case Some(end) =>
              size += CodedOutputStream.computeTagSize(4) +
                CodedOutputStream.computeInt32SizeNoTag(end)
          }
          size
        }
      }
    }
    object codec extends Codec[GeneratedCodeInfo] {
      override val decode: CodedInputStream => GeneratedCodeInfo = { pbis =>
        var annotationArg: Seq[GeneratedCodeInfo.Annotation] = Nil
        while (!pbis.isAtEnd) {
          val tag = pbis.readTag()
          val typ = WireFormat.getTagWireType(tag)
          val num = WireFormat.getTagFieldNumber(tag)
          num match {
            case 1 => typ match {
              case WireFormat.WIRETYPE_LENGTH_DELIMITED => annotationArg :+= GeneratedCodeInfo.Annotation.codec.decodeEmbedded(pbis)
              case _ =>
                throw new IllegalArgumentException(s"annotation expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
            }
            case _ => pbis.skipField(tag)
          }
        }
        GeneratedCodeInfo(annotationArg)
      }

      override def encode(msg: GeneratedCodeInfo, pbos: CodedOutputStream): Unit = {
        for (annotation <- msg.annotation) {
          pbos.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED)
          GeneratedCodeInfo.Annotation.codec.encodeEmbedded(annotation, pbos)
        }
      }

      override def sizeOf(msg: GeneratedCodeInfo): Int = {
        var size = 0
        for (annotation <- msg.annotation) {
          size += CodedOutputStream.computeTagSize(1) +
            GeneratedCodeInfo.Annotation.codec.sizeOfEmbedded(annotation)
        }
        size
      }
    }
  }
}
