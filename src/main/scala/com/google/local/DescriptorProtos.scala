package com.google.local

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

}
