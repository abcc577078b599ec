package com.google.local

object DescriptorProtos {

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
                  case 2 =>
                    // Appending keeps the entries in the order they appear on the wire, and encode
                    // writes them back in that same order.
                    fileArg = fileArg :+ FileDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"file expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case _ =>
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
          pbos.writeTag(1, 2)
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
                  case 2 =>
                    // A later occurrence of a singular field replaces the earlier value, so the
                    // last one on the wire wins. For options and sourceCodeInfo this is a plain
                    // replacement, not a merge of the two messages.
                    nameArg = Option(pbis.readString())
                  case _ =>
                    throw new IllegalArgumentException(s"name expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 2 =>
                typ match {
                  case 2 =>
                    packageArg = Option(pbis.readString())
                  case _ =>
                    throw new IllegalArgumentException(s"package expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 3 =>
                typ match {
                  case 2 =>
                    // Each string on the wire becomes one entry, and duplicates are kept.
                    dependencyArg = dependencyArg :+ pbis.readString()
                  case _ =>
                    throw new IllegalArgumentException(s"dependency expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 4 =>
                typ match {
                  case 2 =>
                    messageTypeArg = messageTypeArg :+ DescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"messageType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 5 =>
                typ match {
                  case 2 =>
                    enumTypeArg = enumTypeArg :+ EnumDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"enumType expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 6 =>
                typ match {
                  case 2 =>
                    serviceArg = serviceArg :+ ServiceDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"service expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 7 =>
                typ match {
                  case 2 =>
                    extensionArg = extensionArg :+ FieldDescriptorProto.codec.decodeEmbedded(pbis)
                  case _ =>
                    throw new IllegalArgumentException(s"extension expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 8 =>
                typ match {
                  case 2 =>
                    // The embedded message is decoded in place from the same stream, so its bytes
                    // are consumed before the next tag is read.
                    optionsArg = Option(FileOptions.codec.decodeEmbedded(pbis))
                  case _ =>
                    throw new IllegalArgumentException(s"options expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 9 =>
                typ match {
                  case 2 =>
                    sourceCodeInfoArg = Option(SourceCodeInfo.codec.decodeEmbedded(pbis))
                  case _ =>
                    throw new IllegalArgumentException(s"sourceCodeInfo expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case 10 =>
                typ match {
                  // Only the unpacked varint form is accepted here; a packed list arriving as wire
                  // type 2 throws IllegalArgumentException. The same holds for weakDependency
                  // below.
                  case 0 =>
                    publicDependencyArg = publicDependencyArg :+ pbis.readInt32()
                  case _ =>
                    throw new IllegalArgumentException(s"publicDependency expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
                }
              case 11 =>
                typ match {
                  case 0 =>
                    weakDependencyArg = weakDependencyArg :+ pbis.readInt32()
                  case _ =>
                    throw new IllegalArgumentException(s"weakDependency expected com.google.protobuf.WireFormat.WIRETYPE_VARINT got $typ")
                }
              case 12 =>
                typ match {
                  case 2 =>
                    syntaxArg = Option(pbis.readString())
                  case _ =>
                    throw new IllegalArgumentException(s"syntax expected com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED got $typ")
                }
              case _ =>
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
          pbos.writeTag(4, 2); DescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.`enumType`.foreach { value =>
          pbos.writeTag(5, 2); EnumDescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.`service`.foreach { value =>
          pbos.writeTag(6, 2); ServiceDescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.`extension`.foreach { value =>
          pbos.writeTag(7, 2); FieldDescriptorProto.codec.encodeEmbedded(value, pbos) }
        msg.options.foreach { value =>
          pbos.writeTag(8, 2); FileOptions.codec.encodeEmbedded(value, pbos) }
        msg.sourceCodeInfo.foreach { value =>
          pbos.writeTag(9, 2); SourceCodeInfo.codec.encodeEmbedded(value, pbos) }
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

}
