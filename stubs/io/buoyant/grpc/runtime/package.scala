// Stand-in for the gRPC runtime that the codecs and the Mixer service import; its published
// package is not used. util-core's AsyncStream does the work of the runtime's message streams.
package io.buoyant.grpc

import com.twitter.concurrent.AsyncStream

package object runtime {
  type Stream[T] = AsyncStream[T]
  val Stream = AsyncStream
}
