package galdenex.app.com.my.bean;

public class VerifyRealnameBean {
}
