/*
 * Starts coroutines so that their first step is dispatched through the continuation's interceptor
 * in a cancellable way. Each overload builds or receives a continuation, wraps it with its
 * interceptor, and resumes it with a successful Unit result. Any throwable raised while creating,
 * intercepting or dispatching goes to dispatcherFailure, which reports it to the completion and
 * then rethrows it.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartersKt {
   /**
    * Creates a fresh coroutine from a suspending block with no receiver; completion later receives
    * the block's final result.
    */
   public static final <T> void startCoroutineCancellable(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> completion) {
      try {
         Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion));
         DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE);
      } catch (Throwable e) {
         dispatcherFailure(completion, e);
      }

   }

   /**
    * Same flow as the overload above, for a block that takes a receiver; receiver is passed to the
    * block as its first argument.
    */
   public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
      try {
         Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE);
      } catch (Throwable e) {
         dispatcherFailure(completion, e);
      }

   }

   /**
    * Resumes a coroutine that already exists rather than creating one; fatalCompletion receives
    * only a throwable raised during interception or dispatch.
    */
   public static final void startCoroutineCancellable(Continuation<? super Unit> start, Continuation<?> fatalCompletion) {
      try {
         Continuation continuation = IntrinsicsKt.intercepted(start);
         DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE);
      } catch (Throwable e) {
         dispatcherFailure(fatalCompletion, e);
      }

   }

   /**
    * Runs block and routes any throwable through dispatcherFailure.
    */
   private static final void runSafely(Continuation<?> completion, Function0<Unit> block) {
      try {
         block.invoke();
      } catch (Throwable e) {
         dispatcherFailure(completion, e);
      }

   }

   /**
    * Resumes completion with a failed Result, then rethrows the original cause. If resumeWith
    * itself throws, that newer throwable is rethrown instead, so the caller always ends with an
    * exception.
    */
   private static final void dispatcherFailure(Continuation<?> completion, Throwable cause) {
      try {
         completion.resumeWith(ResultKt.createFailure(cause));
         throw cause;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
