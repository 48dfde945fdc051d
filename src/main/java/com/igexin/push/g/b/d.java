/*
 * A repeating task whose run first reschedules itself after the interval read from m.G, then goes
 * on only when flags on f_2 and checks in com.igexin.push.util.a all pass. j registers it once and
 * schedules it, and k pushes it back.
 */
package com.igexin.push.g.b;

import com.igexin.push.config.m;
import com.igexin.push.core.f_2;
import com.igexin.push.e.b_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class d extends g
{
  private long a_6;
  private AtomicBoolean b_4;

  public d()
  {
    super(604800000L);
    this.a_6 = m.G;
    this.b_4 = new AtomicBoolean(false);
    this.o = true;
  }

  private void a(long milliseconds)
  {
    a(milliseconds, TimeUnit.MILLISECONDS);
  }

  public static d i()
  {
    return e.a();
  }

  @Override
  public void a()
  {
    // Rescheduling comes before any check, so the task keeps repeating even when the early return
    // below is taken.
    a(this.a_6, TimeUnit.MILLISECONDS);
    boolean isQuiet = com.igexin.push.util.a.a(System.currentTimeMillis());
    // Stops when f_2.l is set, when f_2.h or f_2.i is clear, when the current time counts as
    // quiet, or when util.a.b() returns false.
    if ((f_2.l) || (!f_2.h) || (!f_2.i) || (isQuiet) || (!com.igexin.push.util.a.b()))
      return;
    com.igexin.b.a.c.b.a("PollingTimerTask|run = true");
    b_2.a().g();
    f_2.D = 100L;
    f.i().j();
  }

  public void j()
  {
    if (!this.b_4.get())
    {
      com.igexin.b.a.b.c.b().a(this, false, true);
      this.b_4.set(true);
    }
    a(this.a_6);
  }

  @Override
  public int b()
  {
    return 20160629;
  }

  public void k()
  {
    // 604800000 ms is seven days, the same delay the constructor starts with.
    a(604800000L, TimeUnit.MILLISECONDS);
  }
}
