/*
 * Binds the fragment_invoice_pdf layout, a LinearLayout root holding a Button and a PDFView from
 * the imported pdfviewer library. bind finds the button first, then the PDFView, and builds the
 * binding only when both exist. inflate produces the view tree and delegates to bind.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentInvoicePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailInvoice;

  /**
   * Typed as the library's PDFView, so callers use that library's API on it; this class only holds
   * the reference.
   */
  @NonNull
  public final PDFView pdfView;

  private FragmentInvoicePdfBinding(@NonNull LinearLayout rootView, @NonNull Button emailInvoice,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.emailInvoice = emailInvoice;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicePdfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.email_invoice;
      Button emailInvoice = rootView.findViewById(id);
      if (emailInvoice == null) {
        break missingId;
      }

      // Reached only after the button was found. A layout missing both views therefore reports
      // email_invoice, not pdf_view.
      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new FragmentInvoicePdfBinding((LinearLayout) rootView, emailInvoice, pdfView);
    }
    // id holds R.id.email_invoice or R.id.pdf_view, whichever was being looked up when the break
    // fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
