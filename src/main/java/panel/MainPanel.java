/*
 * A modal panel that asks for one line of text with a label, a text box, an OK button and a back
 * button. show() makes the panel current and keeps redrawing until componentAction sets end_. When
 * OK is pressed, the text is checked for length, forbidden characters and emptiness, and a dialog
 * explains any failure. When the text passes, result_ holds the entered text, or originalText_ if
 * nothing changed. Any other button ends the panel with null.
 */
package panel;

import ralrarex.android.panel.Button;
import ralrarex.android.panel.Component;
import ralrarex.android.panel.FepPanel;
import ralrarex.android.panel.Label;
import ralrarex.android.panel.TextBox;
import ralrarex.android.ui.Dialog;
import ralrarex.android.util.Language;
import ralrarex.android.util.StringUtil;

public class MainPanel extends FepPanel
{
	// 输入边框
	private TextBox txtBox; 
	
	// 确定按钮
	private Button btnOk;
	
	// 退出按钮
	private Button btnBack;
	
	/**
	 * Shows the caption passed to the constructor above the text box.
	 */
	private Label lbl1;
	
	/**
	 * Stop flag for the loop in show(); only componentAction sets it to true.
	 */
	private boolean end_;
	
	// 编辑后的文字
	public String result_; 
	
	// 编辑前的文字
	public String originalText_; 
	
	// 编辑前的文字
	public String defaultText_; 
	
	/**
	 * Length limit checked with getStringLength when OK is pressed.
	 */
	private int maxLength_;
	
	/**
	 * Characters rejected on OK with error 2; setProhibition replaces the list.
	 */
	private char[] prohibition_ = new char[] {'/','|','<','>'};
	private String itemName_ = "名字";
	/**
	 * When true, a changed result gets a trailing '\b'; when false, that mark is removed again.
	 */
	private boolean endMark_ = true;

	/**
	 * Does not call init, so no components exist; the other two constructors build the panel.
	 */
	public MainPanel()
	{
	
	}
	
	public MainPanel(String label,String text)
	{
		// Uses a default length limit of 14.
		init(label, text, 14);
	}

	public MainPanel(String label,String text, int maxLength)
	{
		init(label,text,maxLength);
	}

	/**
	 * Creates the components, places them by hand from the panel size at this moment, and
	 * registers this panel as their listener.
	 */
	private void init(String label,String text, int maxLength)
	{
		originalText_ = text;
		maxLength_ = maxLength;
				
		lbl1 = new Label(label);
		// 输入边框实例化
		txtBox = new TextBox(text, 20, 1, 0); 
		
		// 按钮实例化
		btnOk = new Button("确定");
		// 按钮实例化
		btnBack = new Button("返回");
		// 文本框的初始文字
		defaultText_ = txtBox.getText();
		
		
		// The null layout manager leaves the setLocation calls below in control.
		setLayoutManager(null);

		// The label is centered above the middle, the text box just below it, and the two buttons
		// sit side by side 4 pixels either side of center under the box.
		lbl1.setLocation(getWidth() / 2 - lbl1.getWidth() / 2, getHeight() / 2 - lbl1.getHeight() - 16);
		txtBox.setLocation(getWidth() / 2 - txtBox.getWidth() / 2, getHeight() / 2 - 16 + 4);
		btnOk.setLocation(getWidth() / 2 - btnOk.getWidth() - 4, getHeight() / 2 + txtBox.getHeight() - 16 + 8);
		btnBack.setLocation(getWidth() / 2 + 4, getHeight() / 2 + txtBox.getHeight() - 16 + 8);
		
		add(lbl1);
		add(txtBox);
		add(btnOk);
		add(btnBack);
		
		setComponentListener(this);
	}

	/**
	 * 表示面板,显示文本框
	 * 
	 * @return 结果
	 */
	public String show()
	{	
		FepPanel.Display.setCurrent(this);	
		setSoftLabel(0, "");
		setSoftLabel(1, "");	
	
		end_ = false;
		// Polls until end_ is set; the sleep and yield give other threads time to deliver button
		// events.
		while (!end_)
		{
			super.show();
			
			try
			{
				Thread.sleep(1);
			}
			catch (InterruptedException e)
			{
			}
			
			Thread.yield();
		}
		return result_;
	}

//按下按钮的处理逻辑
	public void componentAction(Component c, int e, int code)
	{
		// Only event code 1 is handled; all other codes are ignored.
		if (e == 1)
		{
			// 点击确定按钮的行为返回结果
			if (c == btnOk)
			{
			   //检查文本框中的文字是否适用
				String ts = txtBox.getText().replace('\n', ' ');
				// Later checks overwrite earlier ones, so empty beats forbidden characters, which
				// beat length; "a/b" over the limit reports error 2.
				int error = 0;
				if(getStringLength(ts)>maxLength_)
					error = 1;//文字超长
				for(int i=0;i<prohibition_.length;i++)
				{
					if(ts.indexOf(prohibition_[i]) != -1)
					{
						error = 2;
						break;
					}
				}
				if(ts.length() == 0)
					error = 3;
				
				if(error == 0)
				//通过检查
				{
					result_ = ts;	
					
					// Text equal to the box's initial text counts as unchanged, so the caller gets
					// originalText_ back with no mark.
					if(result_.equals(defaultText_))
						result_=originalText_;
					else
						result_=result_+"\b";
					
					if(!endMark_){
						if(result_.endsWith("\b"))
							result_=result_.substring(0, result_.length()-1);
					}
					end_ = true;
				}
				else
				//未通过检查
				{
					if(error==1){
						int max = maxLength_;
						// In Japanese the message counts full-width characters, so a limit of 14
						// is shown as 7.
						if(Language.japanese())
							max = max/2;
						Dialog dg = new Dialog(1, "信息");
						dg.setText(StringUtil.replace(Language.translateText("字数请不要超过<0>个全角字符"), String.valueOf(max)));
						dg.show();
					}
					else if(error==2){
						Dialog dg = new Dialog(1, "信息");
						String words = "";
						// Joins the forbidden characters with spaces; the default list gives "/ |
						// < >".
						for(int i=0;i<prohibition_.length;i++){
							if(words.length()>0)
								words = words+" ";
							words = words+prohibition_[i];
						}
						dg.setText(StringUtil.replace(Language.translateText("由于系统问题 <0> 无法使用"), words));
						dg.show();
					}else if(error==3){
						Dialog dg = new Dialog(1, "信息");
						dg.setText(StringUtil.replace(Language.translateText("请输入<0>"), itemName_));
						dg.show();
					}
				}
			}
			else
			// 选择返回按钮的行为
			{
				// Any component other than btnOk counts as going back and returns null.
				result_ = null;
				end_ = true;
			}
		}


	}

	/**
	 * Copies the array so later changes to the caller's array have no effect; null means no
	 * character is forbidden.
	 */
	public void setProhibition(char[]p){
		if(p==null)
			prohibition_ = new char[0];
		else
		{
			prohibition_ = new char[p.length];
			System.arraycopy(p, 0, prohibition_, 0, p.length);
		}
	}
	/**
	 * Name inserted into the "please enter" message for empty input.
	 */
	public void setItemName(String name){
		itemName_ = name;
	}
	public void setEndMark(boolean enable){
		endMark_ = enable;
	}
	
}
