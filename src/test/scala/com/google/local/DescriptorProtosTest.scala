/*
 * Checks the descriptor codecs against protobuf-java. The Java builders create messages and Java
 * serializes them, then the Scala codecs decode them. The results are compared field by field, or
 * re-encoded and parsed back by Java for equality. The everyField file spreads values across
 * nested types, options, enums, repeated fields and packed fields, so one round trip covers most
 * decode and encode branches. Separate tests check that fields from a newer descriptor are
 * skipped, that packed annotation paths are read, and that an undefined enum number is rejected.
 */
package com.google.local

import com.google.protobuf.{ByteString, CodedOutputStream, DescriptorProtos => J}
import com.twitter.io.Buf
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class DescriptorProtosTest {
  /**
   * FileDescriptorSet sits at the top of the descriptor tree, so this one codec reaches every
   * nested codec.
   */
  private val codec = DescriptorProtos.FileDescriptorSet.codec

  /**
   * Sets each value kind of an uninterpreted option. Each caller passes its own name, so an option
   * decoded into the wrong place would break the equality check.
   */
  private def option(name: String) = J.UninterpretedOption.newBuilder()
    .addName(J.UninterpretedOption.NamePart.newBuilder().setNamePart(name).setIsExtension(true))
    .setIdentifierValue("id").setPositiveIntValue(123456789012L).setNegativeIntValue(-5L)
    .setDoubleValue(1.5).setStringValue(ByteString.copyFromUtf8("sv")).setAggregateValue("agg").build()

  /** A file that sets every descriptor field the codecs know, written by protobuf-java. */
  private val everyField = {
    // Reused as a message field, a message extension and a file extension. Number 300 needs a
    // two-byte varint, and oneofIndex 0 points at the oneof "o" declared below.
    val field = J.FieldDescriptorProto.newBuilder().setName("f").setExtendee(".x.Y").setNumber(300)
      .setLabel(J.FieldDescriptorProto.Label.LABEL_REPEATED).setType(J.FieldDescriptorProto.Type.TYPE_SINT64)
      .setTypeName(".x.Z").setDefaultValue("7").setOneofIndex(0).setJsonName("fJ")
      .setOptions(J.FieldOptions.newBuilder().setCtype(J.FieldOptions.CType.STRING_PIECE).setPacked(true)
        .setDeprecated(true).setLazy(true).setJstype(J.FieldOptions.JSType.JS_STRING).setWeak(true)
        .addUninterpretedOption(option("field")))
    val message = J.DescriptorProto.newBuilder().setName("M").addField(field)
      .addNestedType(J.DescriptorProto.newBuilder().setName("N"))
      .addEnumType(J.EnumDescriptorProto.newBuilder().setName("E"))
      .addExtensionRange(J.DescriptorProto.ExtensionRange.newBuilder().setStart(100).setEnd(200))
      .addExtension(field)
      .setOptions(J.MessageOptions.newBuilder().setMessageSetWireFormat(true).setNoStandardDescriptorAccessor(true)
        .setDeprecated(true).setMapEntry(false).addUninterpretedOption(option("message")))
      .addOneofDecl(J.OneofDescriptorProto.newBuilder().setName("o")
        .setOptions(J.OneofOptions.newBuilder().addUninterpretedOption(option("oneof"))))
      .addReservedRange(J.DescriptorProto.ReservedRange.newBuilder().setStart(5).setEnd(9))
      .addReservedName("old")
    // RED has number -1, so the enum-value number takes the ten-byte negative int32 varint form.
    val enumType = J.EnumDescriptorProto.newBuilder().setName("Color")
      .addValue(J.EnumValueDescriptorProto.newBuilder().setName("RED").setNumber(-1)
        .setOptions(J.EnumValueOptions.newBuilder().setDeprecated(true).addUninterpretedOption(option("value"))))
      .setOptions(J.EnumOptions.newBuilder().setAllowAlias(true).setDeprecated(false).addUninterpretedOption(option("enum")))
    val service = J.ServiceDescriptorProto.newBuilder().setName("S")
      .addMethod(J.MethodDescriptorProto.newBuilder().setName("Call").setInputType(".x.M").setOutputType(".x.M")
        .setOptions(J.MethodOptions.newBuilder().setDeprecated(true)
          .setIdempotencyLevel(J.MethodOptions.IdempotencyLevel.IDEMPOTENT).addUninterpretedOption(option("method")))
        .setClientStreaming(true).setServerStreaming(false))
      .setOptions(J.ServiceOptions.newBuilder().setDeprecated(true).addUninterpretedOption(option("service")))
    val fileOptions = J.FileOptions.newBuilder().setJavaPackage("jp").setJavaOuterClassname("Outer")
      .setOptimizeFor(J.FileOptions.OptimizeMode.LITE_RUNTIME).setJavaMultipleFiles(true).setGoPackage("gp")
      .setCcGenericServices(true).setJavaGenericServices(false).setPyGenericServices(true)
      .setJavaGenerateEqualsAndHash(true).setDeprecated(true).setJavaStringCheckUtf8(true).setCcEnableArenas(true)
      .setObjcClassPrefix("OC").setCsharpNamespace("cs").setSwiftPrefix("sw").setPhpClassPrefix("pc")
      .setPhpNamespace("pn").addUninterpretedOption(option("file"))
    // protobuf-java packs path and span.
    val sourceCodeInfo = J.SourceCodeInfo.newBuilder().addLocation(J.SourceCodeInfo.Location.newBuilder()
      .addPath(4).addPath(0).addSpan(3).addSpan(0).addSpan(17)
      .setLeadingComments("lead").setTrailingComments("trail").addLeadingDetachedComments("d1").addLeadingDetachedComments("d2"))
    // The public and weak dependencies are indexes into the dependency list: 0 is a.proto and 1 is
    // b.proto.
    J.FileDescriptorProto.newBuilder().setName("x.proto").setPackage("x").addDependency("a.proto").addDependency("b.proto")
      .addMessageType(message).addEnumType(enumType).addService(service).addExtension(field)
      .setOptions(fileOptions).setSourceCodeInfo(sourceCodeInfo).addPublicDependency(0).addWeakDependency(1)
      .setSyntax("proto2").build()
  }

  @Test def descriptorSetFromProtobufJavaDecodesAndEncodesBack(): Unit = {
    // protobuf-java's real duration.proto descriptor comes first, followed by the synthetic file.
    val set = J.FileDescriptorSet.newBuilder()
      .addFile(com.google.protobuf.DurationProto.getDescriptor.toProto).addFile(everyField).build()
    val decoded = codec.decodeBuf(Buf.ByteArray.Owned(set.toByteArray))

    // head is duration.proto because decode keeps repeated files in wire order.
    val duration = decoded.file.head
    assertEquals(Some("google/protobuf/duration.proto"), duration.name)
    assertEquals(Some("google.protobuf"), duration.`package`)
    assertEquals(Seq(Some("Duration")), duration.messageType.map(_.name))
    // Field types decode into the Scala enum values, not raw numbers.
    assertEquals(
      Seq((Some("seconds"), Some(1), Some(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64)),
        (Some("nanos"), Some(2), Some(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))),
      duration.messageType.head.field.map(f => (f.name, f.number, f.`type`)))

    val out = codec.encodeBuf(decoded)
    // sizeOf must agree with the bytes encode actually wrote.
    assertEquals(codec.sizeOf(decoded), out.length)
    // Java parses the Scala encoding back into a message equal to the original. A dropped,
    // reordered or changed field would fail here.
    assertEquals(set, J.FileDescriptorSet.parseFrom(Buf.ByteArray.Owned.extract(out)))
  }

  @Test def fieldsOfANewerDescriptorAreSkipped(): Unit = {
    // The edition and the features option are fields the Scala codecs do not model.
    val newer = everyField.toBuilder.setEdition(J.Edition.EDITION_2023)
      .setOptions(everyField.getOptions.toBuilder.setFeatures(J.FeatureSet.newBuilder()
        .setFieldPresence(J.FeatureSet.FieldPresence.IMPLICIT))).build()
    val file = DescriptorProtos.FileDescriptorProto.codec
    // The newer file's extra fields are skipped, so both inputs must decode to equal values.
    assertEquals(file.decodeBuf(Buf.ByteArray.Owned(everyField.toByteArray)), file.decodeBuf(Buf.ByteArray.Owned(newer.toByteArray)))
  }

  @Test def packedAnnotationPathIsRead(): Unit = {
    // protobuf-java writes the repeated path in packed form, and the decoded Seq(4, 1) shows the
    // codec reads that form.
    val info = J.GeneratedCodeInfo.newBuilder().addAnnotation(J.GeneratedCodeInfo.Annotation.newBuilder()
      .addPath(4).addPath(1).setSourceFile("x.proto").setBegin(10).setEnd(20)).build()
    assertEquals(DescriptorProtos.GeneratedCodeInfo(Seq(DescriptorProtos.GeneratedCodeInfo.Annotation(Seq(4, 1), Some("x.proto"), Some(10), Some(20)))),
      DescriptorProtos.GeneratedCodeInfo.codec.decodeBuf(Buf.ByteArray.Owned(info.toByteArray)))
  }

  @Test def enumNumberOutsideItsListIsRejected(): Unit = {
    // The array is sized exactly for one enum field, so writeEnum fills it with no trailing bytes.
    val bytes = new Array[Byte](CodedOutputStream.computeEnumSize(5, 99))
    CodedOutputStream.newInstance(bytes).writeEnum(5, 99) // field 5 is the field type
    // 99 is not a defined field type. The codec throws instead of keeping the unknown number, and
    // the message must name it.
    val e = assertThrows(classOf[IllegalArgumentException],
      () => DescriptorProtos.FieldDescriptorProto.codec.decodeBuf(Buf.ByteArray.Owned(bytes)))
    assertTrue(e.getMessage.contains("99"))
  }
}
