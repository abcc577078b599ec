// Stand-in for the HTTP/2 messages of the runtime maker's Finagle transport, which is not served.
// No network transport is written: a Request and a Response only carry their encoded messages.
package com.twitter.finagle.buoyant

import com.twitter.concurrent.AsyncStream
import com.twitter.io.Buf

object h2 {
  case class Request(path: String, messages: AsyncStream[Buf])
  case class Response(messages: AsyncStream[Buf])
}
